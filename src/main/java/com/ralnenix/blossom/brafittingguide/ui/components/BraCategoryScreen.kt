/*
 * Shows a screen where the user picks a category from a horizontal carousel, with a top bar, a
 * title and a bottom button. The carousel's page count comes from category.availableCategories,
 * and is zero when that list is null. Each change of the centered page is reported through
 * onCategorySelection. Tapping a card or the bottom button calls doNext, and back and close go
 * straight to the top bar.
 */
package com.ralnenix.blossom.brafittingguide.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.dp

import androidx.compose.ui.util.lerp

import com.ralnenix.blossom.brafittingguide.R
import com.ralnenix.blossom.brafittingguide.entities.BraCategory
import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideContract
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

import kotlin.math.absoluteValue
import kotlin.ranges.coerceIn

/**
 * Width in dp that the pager layout assumes for one page. It is used to work out the side padding
 * that centers a page.
 */
const val IMAGE_WIDTH: Int = 280

@Composable
fun BraCategoryScreen(
    scope: CatalogScope,
    category: BraFittingGuideContract.State.Step.Category,
    onCategorySelection: (BraCategory) -> Unit,
    doNext: () -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
) {
    val items = category.availableCategories
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Theme.colors.background.background0)
            .clip(RoundedCornerShape(4.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TopBar(scope = scope, onBack = onBack, onClose = onClose)
        Text(
            stringResource(R.string.braFittingGuide_category_title),
            modifier = Modifier.padding(top = 24.dp, bottom = 24.dp),
            style = Theme.typography.headline.l.emphasized,
            textAlign = TextAlign.Center
        )

        // The lambda re-reads items on each call, so the page count follows the current list.
        val carouselState = rememberPagerState(pageCount = { items?.size ?: 0 })
        LaunchedEffect(carouselState) {
            // snapshotFlow emits the current page once at start and again only when it changes.
            // The first category is therefore reported before any swipe.
            snapshotFlow { carouselState.currentPage }.collect { page ->
                val element = items?.get(page)
                // A null list falls back to a BraCategory built from three empty strings instead
                // of skipping the callback.
                onCategorySelection(element ?: BraCategory("", "", ""))
            }
        }
        // Screen width comes from the current configuration. For example, 360 dp gives (360 - 280)
        // / 2 = 40 dp per side. Integer division drops odd remainders, so 361 also gives 40.
        val screenWidthDp = LocalConfiguration.current.screenWidthDp
        // Horizontal padding that centers a page of IMAGE_WIDTH on the screen
        val contentPaddingValue = (screenWidthDp - IMAGE_WIDTH) / 2
        HorizontalPager(
            state = carouselState,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = contentPaddingValue.dp),
            pageSpacing = 16.dp
        ) { page ->
            val isSelected = carouselState.currentPage == page
            val item = items?.get(page) ?: BraCategory("", "", "")
            // Pages shrink vertically and fade out the further they are from the current page
            val pagerModifier = Modifier.graphicsLayer {
                // The distance in pages from the visible position, including a partial swipe. Page
                // 2 while page 1 is current and dragged 0.5 gives |(1 - 2) + 0.5| = 0.5.
                val pageOffset =
                    ((carouselState.currentPage - page) + carouselState.currentPageOffsetFraction).absoluteValue

                // An offset of 0 gives scale 1, 0.5 gives 0.94, and 1 or more stays at 0.88. The
                // clamp stops farther pages from shrinking further.
                lerp(
                    start = 0.88f,
                    stop = 1f,
                    fraction = 1f - pageOffset.coerceIn(0f, 1f)
                ).also { scale ->
                    scaleY = scale
                    // The same value drives the opacity, so a page two or more away is 88% opaque
                    // and 88% tall.
                    alpha = scale
                }
            }
            val onCatClick = remember(doNext) { doNext }
            CategoryElement(
                item,
                pagerModifier.clickable(onClick = onCatClick),
                isSelected
            )
        }
        // The weighted spacer takes the leftover height, which pushes the button to the bottom.
        Spacer(Modifier.weight(1f))
        // The button advances through the same doNext as a card tap, with its loading flag taken
        // from the step state.
        SingleBottomButton(
            doNext,
            stringResource(R.string.braFittingGuide_category_button), isLoading = category.isLoading
        )
    }
}
