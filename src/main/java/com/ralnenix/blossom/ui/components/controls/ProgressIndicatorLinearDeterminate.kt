/*
 * Draws a Material 3 linear progress indicator, sized by the modifier chain and colored from the
 * theme's primary palette: primary100 for the indicator and primary50 for the track behind it.
 */
package com.ralnenix.blossom.ui.components.controls

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.ui.theme.Theme

/**
 * A full-width, 4 dp high progress bar in the theme's primary colors.
 */
@Composable
fun ProgressIndicatorLinearDeterminate() {
    LinearProgressIndicator(
        modifier = Modifier
            .fillMaxWidth()
            .height(4.dp),
        color = Theme.colors.primary.primary100,
        trackColor = Theme.colors.primary.primary50,
    )
}
