/*
 * Shows content either as a full-screen box or as a fixed-size rounded card centered over a
 * tap-to-dismiss backdrop, choosing by the isShownAsPopup value of the measurements. Both branches
 * pass the measurements' contentPadding to content.
 */
package com.ralnenix.ogkit.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.ralnenix.ogkit.ui.theme.LocalOGColors

/**
 * Shows [content] full screen, or, when [measurements] say so, as a centered popup of the optimal
 * content size; a tap beside the popup calls [onDismiss].
 */
@Composable
fun PopupContainer(
    measurements: LayoutDefinition.OptimalContentMeasurement,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (PaddingValues) -> Unit,
) {
    if (measurements.isShownAsPopup) {
        // The backdrop fills the screen and calls onDismiss on any tap it receives, with no ripple
        // since indication is null; the interaction source is remembered so it survives
        // recomposition.
        Box(
            modifier = modifier
                .fillMaxSize()
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { onDismiss() },
            contentAlignment = Alignment.Center,
        ) {
            // The card is sized from contentWidth and contentHeight and clipped to 8dp corners
            // before the background is drawn, so the color follows the rounding.
            Box(
                modifier = Modifier
                    .size(measurements.contentWidth, measurements.contentHeight)
                    .clip(RoundedCornerShape(8.dp))
                    .background(LocalOGColors.current.background.background0)
                    // Taps inside the popup must not dismiss it.
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {},
            ) {
                content(measurements.contentPadding)
            }
        }
    } else {
        // Outside popup mode there is no backdrop, and a tap dismisses nothing.
        Box(modifier = modifier.fillMaxSize()) {
            content(measurements.contentPadding)
        }
    }
}
