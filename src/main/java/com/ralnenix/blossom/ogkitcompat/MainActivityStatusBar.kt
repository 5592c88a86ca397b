/*
 * Makes the status and navigation bars transparent and picks dark or light icons for each bar from
 * the theme's bar background colours.
 */
package com.ralnenix.blossom.ogkitcompat

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.ralnenix.blossom.ui.theme.Theme

@Composable
fun MainActivityStatusBar() {
    // The controller is remembered, but the two set calls below run again on each recomposition.
    val systemUiController = rememberSystemUiController()
    // Luminance runs from 0 to 1, and above 0.5 counts as light and gets dark icons: white (1.0)
    // gives dark icons, black (0.0) light ones.
    systemUiController.setStatusBarColor(
        color = Color.Transparent,
        darkIcons = Theme.colors.background.bar.topAppBar.luminance() > 0.5f
    )
    systemUiController.setNavigationBarColor(
        color = Color.Transparent,
        darkIcons = Theme.colors.background.bar.navigationBar.luminance() > 0.5f
    )
}
