/*
 * Supplies colors, typography, assets and dimensions to Compose content through four static
 * composition locals. Each local falls back to its default instance when no provider sits above
 * the reader. Theme provides all four values, then applies MdcTheme inside them.
 */
package com.ralnenix.blossom.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.google.android.material.composethemeadapter.MdcTheme

val DefaultSunshineColors: SunshineColors = SunshineColors()

/**
 * staticCompositionLocalOf suits rarely changing values; providing a new one recomposes the whole
 * provided subtree rather than tracking individual readers.
 */
val LocalSunshineColors: ProvidableCompositionLocal<SunshineColors> =
    staticCompositionLocalOf { DefaultSunshineColors }

val DefaultSunshineTypography: SunshineTypography = SunshineTypography()

val LocalSunshineTypography: ProvidableCompositionLocal<SunshineTypography> =
    staticCompositionLocalOf { DefaultSunshineTypography }

val DefaultSunshineAssets: SunshineAssets = SunshineAssets()

val LocalSunshineAssets: ProvidableCompositionLocal<SunshineAssets> =
    staticCompositionLocalOf { DefaultSunshineAssets }

val DefaultSunshineDimensions: SunshineDimensions = SunshineDimensions()

val LocalSunshineDimensions: ProvidableCompositionLocal<SunshineDimensions> =
    staticCompositionLocalOf { DefaultSunshineDimensions }

@Composable
fun Theme(
    colors: SunshineColors,
    typography: SunshineTypography,
    assets: SunshineAssets,
    dimensions: SunshineDimensions,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalSunshineColors provides colors,
        LocalSunshineTypography provides typography,
        LocalSunshineAssets provides assets,
        LocalSunshineDimensions provides dimensions,
    ) {
        // MdcTheme sits inside the provider, so content can read both the Sunshine locals and the
        // Material theme.
        MdcTheme {
            content()
        }
    }
}

@Composable
fun SunshineThemeConfiguration.Theme(content: @Composable () -> Unit) {
    Theme(
        colors,
        typography,
        assets,
        dimensions
    ) {
        content()
    }
}
