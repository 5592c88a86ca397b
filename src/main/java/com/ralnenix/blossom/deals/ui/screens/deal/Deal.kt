/*
 * Composables that draw deal cards in a catalog. Deal picks a composable for each deal subtype and
 * passes it the callbacks that kind accepts. DealItem builds the shared card layout: a DealImage
 * column on top and the caller's content below it, with fixed spacing between. DealImage puts a
 * cropped async image in a box, with an optional sale badge in the bottom-start corner and
 * optional extra content under the box. SimpleDealDetail shows optional HTML legal text, whose
 * links go to onLegalClick, above a primary action button.
 */
package com.ralnenix.blossom.deals.ui.screens.deal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ralnenix.appkit.deals.model.Deal
import com.ralnenix.blossom.deals.ui.util.fromHtml
import com.ralnenix.blossom.ui.components.controls.button.PrimaryButtonM
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.components.PlaceholderAsyncImage
import com.ralnenix.ogkit.ui.catalog.CatalogScope

@Composable
fun CatalogScope.Deal(
    modifier: Modifier,
    deal: Deal,
    ratio: Float,
    onDealSelected: () -> Unit,
    onLegalClick: (String) -> Unit,
    onCopyCode: (String) -> Unit,
) {
    // Only Code gets onCopyCode, and Product gets no legal-click callback; for Product, selection
    // is wrapped in a new lambda that calls onDealSelected. Every branch gets the same modifier
    // and ratio.
    when (deal) {
        is Deal.Code -> Code(modifier, deal, ratio, onDealSelected, onLegalClick, onCopyCode)

        is Deal.Product -> Product(
            modifier,
            deal,
            ratio,
            onDealSelected = { onDealSelected() },
        )

        is Deal.Promo -> Promo(modifier, deal, ratio, onDealSelected, onLegalClick)

        is Deal.Voucher -> Voucher(modifier, deal, ratio, onDealSelected, onLegalClick)
    }
}

@Composable
fun DealBadge(modifier: Modifier, text: String) {
    // The background comes before the padding, so the 8dp inset sits inside the rounded
    // sale-colored shape instead of outside it.
    Text(
        modifier = modifier
            .background(
                Theme.colors.accent.sale,
                RoundedCornerShape(Theme.dimensions.shape.small)
            )
            .padding(8.dp),
        color = Theme.colors.text.onDark,
        text = text,
        style = Theme.typography.headline.XL,
    )
}


@Composable
fun CatalogScope.DealButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    PrimaryButtonM(
        modifier = modifier,
        text = text,
        onClick = onClick
    )
}


@Composable
fun DealImage(
    modifier: Modifier,
    imageUrl: String,
    badgeText: String?,
    content: (@Composable ColumnScope.() -> Unit)?,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {
        // weight(1f, false) lets the box take the leftover height without forcing it to fill.
        // aspectRatio(0.66f) then sets the width from that height, so a 300dp tall box is about
        // 198dp wide.
        Box(
            modifier = Modifier.weight(1f, false).aspectRatio(0.66f),
            contentAlignment = Alignment.TopStart,
        ) {
            // The image fills the whole box, and Crop scales it to cover that area, cutting off
            // whatever falls outside.
            PlaceholderAsyncImage(
                modifier = Modifier.fillMaxSize().align(Alignment.Center),
                url = imageUrl,
                contentScale = ContentScale.Crop,
            )

            if (badgeText != null) {
                // The 16dp padding comes before the badge's own modifiers, so it spaces the badge
                // in from the image edges. The rectangular fill covers the same area as the
                // badge's rounded fill.
                DealBadge(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(
                            start = Theme.dimensions.spacing._16,
                            bottom = Theme.dimensions.spacing._16,
                        )
                        .background(
                            color = Theme.colors.accent.sale,
                            shape = RectangleShape
                        ),
                    text = badgeText
                )
            }
        }
        // The content runs in this Column's scope, under the image box, so it can use ColumnScope
        // modifiers; when it is null nothing is added.
        content?.invoke(this)
    }
}

@Composable
fun CatalogScope.DealItem(
    modifier: Modifier,
    imageUrl: String,
    badgeText: String?,
    imageContent: (@Composable ColumnScope.() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._16, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {
        // IntrinsicSize.Max sets the column width from its widest child's intrinsic width. The
        // non-filling weight lets the image shrink so the content below still fits. The clip
        // rounds the corners of the whole DealImage, imageContent included.
        DealImage(
            modifier = Modifier
                .width(IntrinsicSize.Max)
                .weight(1f, false)
                .clip(RoundedCornerShape(Theme.dimensions.shape.medium)),
            imageUrl = imageUrl,
            content = imageContent,
            badgeText = badgeText
        )

        // The caller's content goes under the image, 16dp below it.
        content()
    }
}

@Composable
fun CatalogScope.SimpleDealDetail(
    modifier: Modifier,
    actionButtonText: String,
    legalHtml: String?,
    onLegalClick: (String) -> Unit,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._16),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When the text is null or blank, no Text is shown; inside the branch, the smart cast
        // makes legalHtml non-null.
        if (legalHtml?.isNotBlank() == true) {
            // Only the link URL goes to onLegalClick; the second link argument is ignored.
            Text(
                text = legalHtml.fromHtml(onLinkClick = { url, _ -> onLegalClick(url) }),
                color = Theme.colors.text.onLight,
                textAlign = TextAlign.Center,
                style = Theme.typography.copy.l
            )
        }

        // The button uses the default Modifier, so the column's center alignment places it.
        DealButton(
            text = actionButtonText,
            onClick = onClick,
        )
    }
}
