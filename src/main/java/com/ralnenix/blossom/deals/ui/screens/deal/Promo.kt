/*
 * Renders a promo deal as a catalog item. Promo passes the deal's image URL to DealItem with no
 * badge and fills its content slot with PromoDetails, which hands its arguments straight on to
 * SimpleDealDetail. The deal's optional additional info becomes the legal HTML, and both callbacks
 * pass through unchanged.
 */
package com.ralnenix.blossom.deals.ui.screens.deal

import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ralnenix.appkit.deals.model.Deal
import com.ralnenix.blossom.x_a_deal.R
import com.ralnenix.ogkit.ui.catalog.CatalogScope

@Composable
fun CatalogScope.Promo(
    modifier: Modifier,
    deal: Deal.Promo,
    detailAlpha: Float,
    onDealSelected: () -> Unit,
    onLegalClick: (String) -> Unit
) {
    DealItem(
        modifier = modifier,
        imageUrl = deal.image.url,
        badgeText = null
    ) {
        // The alpha fades only the details block, not the image drawn by DealItem. heightIn sets a
        // 146 dp minimum height with no maximum.
        PromoDetails(
            modifier = Modifier
                .alpha(detailAlpha)
                .heightIn(146.dp),
            actionButtonText = stringResource(R.string.deals_dealVariant_promo_acceptButton),
            text = deal.additionalInfo?.value,
            onLegalClick = onLegalClick,
            onClick = onDealSelected
        )
    }
}

/**
 * A null text is passed on as a null legalHtml.
 */
@Composable
fun CatalogScope.PromoDetails(
    modifier: Modifier,
    actionButtonText: String,
    text: String?,
    onLegalClick: (String) -> Unit,
    onClick: () -> Unit
) {
    SimpleDealDetail(
        modifier = modifier,
        actionButtonText = actionButtonText,
        legalHtml = text,
        onLegalClick = onLegalClick,
        onClick = onClick
    )
}
