/*
 * Lays out a voucher deal as a DealItem built from the deal's image URL. The item's content is a
 * details block with an accept button and optional additional info. Button clicks and
 * legal-reference clicks go to caller callbacks. VoucherDetails forwards its arguments unchanged
 * to SimpleDealDetail.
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
fun CatalogScope.Voucher(
    modifier: Modifier,
    deal: Deal.Voucher,
    detailAlpha: Float,
    onDealSelected: () -> Unit,
    onLegalClick: (ref: String) -> Unit,
) {
    DealItem(
        modifier,
        deal.image.url,
        null
    ) {
        // The alpha applies only to the details, not to the image. The 146 dp minimum keeps the
        // block's height even when additionalInfo is null.
        VoucherDetails(
            modifier = Modifier
                .alpha(detailAlpha)
                .heightIn(min = 146.dp),
            actionButtonText = stringResource(R.string.deals_dealVariant_voucher_acceptButton),
            additionalInfo = deal.additionalInfo?.value,
            onLegalClick = onLegalClick,
            onClick = onDealSelected
        )
    }
}

@Composable
fun CatalogScope.VoucherDetails(
    modifier: Modifier,
    actionButtonText: String,
    additionalInfo: String?,
    onLegalClick: (ref: String) -> Unit,
    onClick: () -> Unit
) {
    // The arguments are positional, so their order must match SimpleDealDetail's parameters.
    SimpleDealDetail(
        modifier,
        actionButtonText,
        additionalInfo,
        onLegalClick,
        onClick
    )
}
