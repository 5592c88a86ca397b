/*
 * Draws a painter as a 24 dp icon centred in a 44 dp circular badge filled with the theme's
 * primary100 colour, which leaves a 10 dp margin on each side. The image has no content
 * description, so it is treated as decorative.
 */
package com.ralnenix.blossom.storefinder.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.ui.theme.Theme

@Composable
fun InfoImage(painter: Painter) {
    // Clip comes before background, so the fill is painted as a circle rather than a square.
    Box(
        modifier = Modifier
            .size(44.dp)
            .clip(CircleShape)
            .background(Theme.colors.primary.primary100)
    ) {
        Image(
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Center),
            painter = painter,
            contentDescription = null,
        )
    }
}
