package com.ralnenix.blossom.ui.theme

/**
 * Every member has a default getter, so an implementation overrides only the parts it changes.
 */
interface SunshineThemeConfiguration {
    val assets: SunshineAssets
        get() = defaultSunshineAssets

    val colors: SunshineColors
        get() = defaultSunshineColors

    val dimensions: SunshineDimensions
        get() = defaultSunshineDimensions

    val typography: SunshineTypography
        get() = defaultSunshineTypography
}
