/*
 * Wraps screen content in three nested themes: the Material Components bridge on the outside, then
 * the Sunshine configuration, then the OG configuration on the inside.
 */
package com.ralnenix.blossom.ui.theme

import androidx.compose.runtime.Composable
import com.google.android.material.composethemeadapter.MdcTheme
import com.ralnenix.ogkit.ui.ComposeThemeProvider
import com.ralnenix.ogkit.ui.theme.OGThemeConfiguration
import com.ralnenix.ogkit.ui.theme.Theme as OGTheme

class SunshineComposeThemeProvider(
    private val ogThemeConfiguration: OGThemeConfiguration,
    private val sunshineThemeConfiguration: SunshineThemeConfiguration,
) : ComposeThemeProvider{
    @Composable
    override fun ComposeTheme(content: @Composable () -> Unit) =
        MdcTheme {
            // Order matters: a value provided by an inner theme shadows the same value from an
            // outer one.
            sunshineThemeConfiguration.Theme {
                ogThemeConfiguration.OGTheme {
                    content()
                }
            }
        }
}
