/*
 * Adapts an OGThemeConfiguration to ComposeThemeProvider by wrapping content in that
 * configuration's Theme composable.
 */
package com.ralnenix.ogkit.ui

import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.theme.OGThemeConfiguration
import com.ralnenix.ogkit.ui.theme.Theme

internal class OGThemeProvider(val ogThemeConfiguration: OGThemeConfiguration) : ComposeThemeProvider {
    @Composable
    override fun ComposeTheme(content: @Composable () -> Unit) {
        ogThemeConfiguration.Theme(
            content = content
        )
    }
}
