/*
 * Composable shown while the assortment loads: a full-screen area in the theme's background colour
 * with a progress spinner in its centre.
 */
package com.ralnenix.blossom.assortment.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.ui.theme.Theme

/**
 * A progress indicator centred on the screen's background while the assortment loads.
 */
@Composable
fun AssortmentLoadingScreen() {
    // fillMaxSize makes the centring relative to all the space the parent allows, not to the
    // spinner's own size.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Theme.colors.background.background0),
        contentAlignment = Alignment.Center,
    ) {
        // Indeterminate, because no progress value is passed: 36 dp wide with a 4 dp stroke in
        // primary100.
        CircularProgressIndicator(
            modifier = Modifier.size(36.dp),
            color = Theme.colors.primary.primary100,
            strokeWidth = 4.dp,
        )
    }
}
