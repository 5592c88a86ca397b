/*
 * Shows a code-type deal as a catalog item. Code passes the deal's image, code and legal text into
 * DealItem, with a tappable CopyCode banner as the image content and CodeDetails as the body.
 * CodeDetails only forwards its arguments to SimpleDealDetail, passing the additional info as the
 * legal HTML. CopyCode keeps its own copied flag: a tap sets it, reports the code through
 * onCopyCode, and a coroutine clears it after four seconds. That one flag drives the banner's
 * color, label, icon and whether the code text is visible.
 */
package com.ralnenix.blossom.deals.ui.screens.deal

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ralnenix.appkit.deals.model.Deal
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.x_a_deal.R
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun CatalogScope.Code(
    modifier: Modifier,
    deal: Deal.Code,
    detailAlpha: Float,
    onDealSelected: () -> Unit,
    onLegalClick: (String) -> Unit,
    onCopyCode: (String) -> Unit,
) {
    // The second positional argument is passed as null. detailAlpha fades only the details block,
    // so the copy banner in the image content stays fully opaque while the details fade in or out.
    DealItem(
        modifier = modifier,
        imageUrl = deal.image.url,
        null,
        imageContent = { CopyCode(code = deal.code, onCopyCode = onCopyCode) },
        content = {
            CodeDetails(
                modifier = Modifier
                    .alpha(detailAlpha)
                    .heightIn(min = 104.dp),
                actionButtonText = stringResource(R.string.deals_dealVariant_code_acceptButton),
                additionalInfo = deal.additionalInfo?.value,
                onLegalClick = onLegalClick,
                onDealSelected,
            )
        },
    )
}

@Composable
fun CatalogScope.CodeDetails(
    modifier: Modifier,
    actionButtonText: String,
    additionalInfo: String?,
    onLegalClick: (String) -> Unit,
    onClick: () -> Unit,
) {
    SimpleDealDetail(
        modifier = modifier,
        actionButtonText = actionButtonText,
        legalHtml = additionalInfo,
        onLegalClick = onLegalClick,
        onClick,
    )
}

@Composable
fun CopyCode(
    modifier: Modifier = Modifier,
    code: String,
    onCopyCode: ((String) -> Unit)?,
) {
    // remember keeps the flag across recompositions but not after CopyCode leaves composition, so
    // each banner instance starts uncopied.
    var isCopied by remember { mutableStateOf(false) }
    val containerColor = if (isCopied) Theme.colors.accent.success else Theme.colors.accent.sale
    val text =
        if (isCopied) {
            stringResource(R.string.deals_dealVariant_code_copiedMessage_title)
        } else {
            stringResource(R.string.deals_dealVariant_code_copyButton)
        }
    val coroutineScope = rememberCoroutineScope()

    Row(
        modifier =
            modifier
                .clickable {
                    isCopied = true
                    // onCopyCode is nullable. With null, the banner still switches to its copied
                    // look, but nothing receives the code.
                    onCopyCode?.invoke(code)
                    // Show the copied state for a few seconds, then revert
                    coroutineScope.launch {
                        // Each tap launches its own timer, and an earlier timer can clear the flag
                        // early. For example, taps at 0 ms and 3000 ms revert the banner at 4000
                        // ms, and the second timer sets it false again at 7000 ms. The remembered
                        // scope is cancelled when CopyCode leaves composition, so a pending timer
                        // stops with it.
                        delay(4000)
                        isCopied = false
                    }
                }
                .background(containerColor, shape = RectangleShape)
                .padding(Theme.dimensions.spacing._8)
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            color = Theme.colors.text.onDark,
            fontWeight = FontWeight.Normal,
            style = Theme.typography.headline.l.regular,
        )

        // While the banner is copied, the code is hidden and only the confirmation label and
        // checkmark remain. AnimatedVisibility animates the code out and back in rather than
        // switching it abruptly.
        AnimatedVisibility(visible = !isCopied) {
            Text(
                text = code,
                color = Theme.colors.text.onDark,
                style = Theme.typography.headline.l.regular,
            )
        }

        // The icon is chosen from the same flag as the container color and label, so all three
        // switch together.
        val icon =
            when {
                isCopied -> Theme.assets.__24x24.checkmark.primary.painter
                else -> Theme.assets.__24x24.copy.painter
            }
        Icon(painter = icon, contentDescription = null, tint = Theme.colors.text.onDark)
    }
}
