/*
 * Fills the screen with the theme's base background and centres a 36 dp spinner in the primary
 * colour, for use while content is loading.
 */
package com.ralnenix.blossom.deals.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.ui.theme.Theme

@Composable
internal fun LoadingScreen() {
    Box(
        Modifier
            .background(Theme.colors.background.background0, RectangleShape)
            .fillMaxSize(), Alignment.TopStart
    ) {
        // With no progress value the indicator spins indefinitely, and align centres it even
        // though the Box places children at the top-start corner by default.
        CircularProgressIndicator(
            Modifier
                .size(36.dp)
                .align(Alignment.Center), color = Theme.colors.primary.primary100,
            strokeWidth = 4.dp
        )
    }
}
