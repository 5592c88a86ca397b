/*
 * Renders a full-width, sale-colored banner with a title, a tappable code chip with a dashed
 * outline, and a voucher image. DealsCodeReminderBanner lays out the banner and passes the code
 * and callback to Code. Code holds the only local state, a copied flag that swaps the chip's label
 * and icon. A tap passes the code to the callback, sets the flag, and starts a coroutine that
 * clears the flag after a delay.
 */
package com.ralnenix.blossom.deals.ui.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.x_a_deal.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * When onCopyCode is null, a tap still switches the chip to its copied label and checkmark, but no
 * callback runs.
 */
@Composable
internal fun Code(code: String, onCopyCode: ((String) -> Unit)?) {
    // The flag survives recomposition through remember. It starts again at false whenever Code
    // re-enters the composition.
    val isCopied = remember { mutableStateOf(false) }
    val label = if (isCopied.value) {
        stringResource(R.string.deals_dealVariant_code_copiedMessage_title)
    } else {
        stringResource(R.string.deals_dealVariant_code_copyButton)
    }
    // Coroutines in this scope are cancelled when Code leaves the composition, so a pending reset
    // never runs after that.
    val coroutineScope = rememberCoroutineScope()
    // The stroke width and dash lengths are in pixels, not dp: 10 px drawn, then 10 px skipped,
    // starting at phase 0.
    val dashedBorderStyle = Stroke(width = 2f, pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f))
    val borderColor = Theme.colors.text.onDark

    Row(
        Modifier
            .clickable {
                onCopyCode?.invoke(code)
                // Each tap starts its own reset coroutine and earlier ones are not cancelled. With
                // taps at 0 s and 3 s, the first coroutine clears the flag at 4 s, not 7 s.
                isCopied.value = true
                // Show the "copied" state for a few seconds, then switch back
                coroutineScope.launch {
                    delay(4000)
                    isCopied.value = false
                }
            }
            .drawBehind {
                // drawBehind comes before padding in the chain, so the outline covers the whole
                // padded chip with 8 px corners.
                drawRoundRect(
                    color = borderColor,
                    style = dashedBorderStyle,
                    cornerRadius = CornerRadius(x = 8f, y = 8f),
                    topLeft = Offset.Zero,
                    size = size.copy(),
                )
            }
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(
            space = Theme.dimensions.spacing._4,
            alignment = Alignment.Start,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            color = borderColor,
            style = Theme.typography.headline.l.regular,
            fontWeight = FontWeight.Normal,
        )
        Text(
            text = code,
            color = borderColor,
            style = Theme.typography.headline.l.regular,
        )
        // The icon follows the same flag as the label, so both revert together.
        val painter = if (isCopied.value) {
            Theme.assets.__24x24.checkmark.primary.painter
        } else {
            Theme.assets.__24x24.copy.painter
        }
        Icon(painter = painter, contentDescription = null, tint = Theme.colors.text.onDark)
    }
}

/**
 * The non-null callback is passed into Code's nullable parameter, so every tap on this banner
 * invokes it.
 */
@Composable
fun DealsCodeReminderBanner(
    code: String,
    onCopyCode: (String) -> Unit,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .background(color = Theme.colors.accent.sale, shape = RectangleShape)
            .padding(Theme.dimensions.spacing._16),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.deals_dealVariant_code_banner_title),
                color = Theme.colors.text.onDark,
                modifier = Modifier.padding(bottom = 12.dp),
                style = Theme.typography.title.m,
            )
            Row(
                Modifier.align(Alignment.Start),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Code(
                    code = code,
                    onCopyCode = onCopyCode,
                )
            }
        }
        // The weighted spacer with fill = true takes all leftover width, which pins the image to
        // the end edge.
        Spacer(Modifier.weight(1f, true))
        // The asset comes from the 32x32 set but is drawn at 48 dp.
        Image(
            Theme.assets.__32x32.voucher.painter,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
        )
    }
}
