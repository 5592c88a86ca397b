package com.ralnenix.ogkit.ui

import androidx.compose.runtime.Composable

/**
 * Wraps composable content in the app's theme.
 */
interface ComposeThemeProvider {
    @Composable
    fun ComposeTheme(content: @Composable () -> Unit)
}
