/*
 * Renders a horizontally paged carousel of deals under a validity countdown, with a row of dot
 * indicators below it when there is more than one deal. Deals creates one PagerState and shares it
 * between DealPager and DealPagerScrollIndicator, so the dots follow every drag and settle.
 * DealPager shrinks each page as it moves away from the centre and binds the selection and legal
 * callbacks to that page's deal. After a page has stayed current for half a second, onSwipe is
 * called.
 */
package com.ralnenix.blossom.deals.ui.screens.deal

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ralnenix.appkit.deals.model.Deal
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.x_a_deal.R
import com.ralnenix.ogkit.ui.catalog.CatalogScope

import kotlinx.coroutines.delay
import kotlinx.datetime.Instant

import kotlin.math.abs
import kotlin.math.pow

@Composable
fun CatalogScope.Deals(
    modifier: Modifier,
    list: List<Deal>,
    timerText: String = stringResource(R.string.deals_dealVariant_timer_title),
    endDate: Instant,
    onDealSelected: (deal: Deal) -> Unit,
    onLegalClick: (deal: Deal, text: String) -> Unit,
    onCopyCode: (code: String) -> Unit,
    onSwipe: () -> Unit,
) {
    // The same full-width modifier is applied to both the column and the validity header, so both
    // span the available width.
    val horizontalModifier = Modifier.fillMaxWidth()

    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._16),
        modifier = modifier
            .then(horizontalModifier)
            .padding(
                top = Theme.dimensions.spacing._24,
                bottom = Theme.dimensions.spacing._20,
            ),
    ) {
        DealValidity(
            modifier = horizontalModifier,
            title = timerText,
            endDate = endDate,
        )

        // The page count is supplied as a lambda over list.size rather than a fixed number.
        val pagerState = rememberPagerState { list.size }

        // weight(1f) gives the pager all the height left over after the header, the spacing and
        // the indicator.
        DealPager(
            modifier = Modifier.weight(1f),
            state = pagerState,
            list = list,
            onDealSelected = onDealSelected,
            onLegalClick = onLegalClick,
            onCopyCode = onCopyCode,
            onSwipe = onSwipe,
        )

        // A single deal has nowhere to swipe, so it gets no indicator.
        if (list.size > 1) DealPagerScrollIndicator(
            pagerState = pagerState,
        )
    }
}

@Composable
private fun CatalogScope.DealPager(
    modifier: Modifier,
    state: PagerState,
    list: List<Deal>,
    onDealSelected: (deal: Deal) -> Unit,
    onLegalClick: (deal: Deal, text: String) -> Unit,
    onCopyCode: (code: String) -> Unit,
    onSwipe: () -> Unit,
) {
    // The 64 horizontal content padding leaves neighbouring pages partly visible at each side, and
    // two pages beyond the viewport are kept composed.
    HorizontalPager(
        state = state,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = Theme.dimensions.spacing._64),
        beyondViewportPageCount = 2,
        flingBehavior = PagerDefaults.flingBehavior(
            state = state,
            pagerSnapDistance = PagerSnapDistance.atMost(list.size),
        ),
    ) { page ->
        val currentPagerItem = list[page]
        // This gives the page's distance from the current scroll position in pages, clamped to
        // -1..1. For example, current page 2, page 3 and fraction 0.25 give -1 + 0.25 = -0.75.
        val diff = (state.currentPage - page).toFloat()
        val totalOffset = (diff + state.currentPageOffsetFraction)
            .coerceAtLeast(-1f)
            .coerceAtMost(1f)

        Deal(
            modifier = Modifier
                .graphicsLayer {
                    val isOffScreen = totalOffset < -1 || totalOffset > 1
                    val alpha = 1 - abs(totalOffset)

                    if (isOffScreen) return@graphicsLayer

                    this.alpha = 1f
                    clip = true

                    // Scale falls linearly with distance, so an offset of -0.75 draws the page at
                    // a quarter size and a full page away draws it at zero.
                    scaleX = alpha
                    scaleY = alpha
                }
                .fillMaxSize(),
            deal = currentPagerItem,
            ratio = (1f - abs(totalOffset)).pow(3),
            onDealSelected = { onDealSelected(currentPagerItem) },
            onLegalClick = { onLegalClick(currentPagerItem, it) },
            onCopyCode = onCopyCode,
        )
    }

    // The effect is keyed on currentPage, so a page change within 500 ms cancels the pending
    // delay. onSwipe only fires once a page has stayed current for that long.
    LaunchedEffect(state.currentPage) {
        delay(500)
        onSwipe()
    }
}

@Composable
fun ColumnScope.DealPagerScrollIndicator(
    pagerState: PagerState,
) {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .align(Alignment.CenterHorizontally)
            .padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // One dot is drawn per page. Each dot's offset uses the same distance formula as the
        // pager, without clamping.
        repeat(pagerState.pageCount) { iteration ->
            val diff = (pagerState.currentPage - iteration).toFloat()
            val offset = (diff + pagerState.currentPageOffsetFraction)
            val isSelected = pagerState.currentPage == iteration

            val rawColor = Theme.colors.primary.primary100
            // The dot is solid at an exact match, fades with distance and is transparent once a
            // page or more away. For example, current page 1, dot 2 and fraction 0.4 give -0.6, so
            // alpha is 0.4.
            val color = if (offset == 0F) {
                rawColor
            } else if (offset <= -1 || offset >= 1) {
                Color.Transparent
            } else {
                rawColor.copy(alpha = 1 - abs(offset))
            }

            // The current dot gets a 3 dp ring instead of 1 dp, in the same colour as the fill.
            val borderSize = if (isSelected) 3f else 1f

            // Clipping to a circle first turns the rectangular background into a round fill inside
            // the ring.
            Box(
                modifier = Modifier
                    .padding(2.dp)
                    .clip(CircleShape)
                    .background(
                        color = color,
                        shape = RectangleShape,
                    )
                    .border(
                        width = borderSize.dp,
                        brush = SolidColor(Theme.colors.primary.primary100),
                        shape = CircleShape,
                    )
                    .size(6.dp),
            )
        }
    }
}
