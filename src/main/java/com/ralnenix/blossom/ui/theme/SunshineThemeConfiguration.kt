package com.ralnenix.blossom.ui.theme

import com.ralnenix.appkit.l10n.OGL10n

/**
 * Every member but l10n has a default getter, so an implementation overrides only the parts it changes.
 */
interface SunshineThemeConfiguration {
    val l10n: OGL10n

    val assets: SunshineAssets
        get() = DefaultSunshineAssets

    val colors: SunshineColors
        get() = DefaultSunshineColors

    val dimensions: SunshineDimensions
        get() = DefaultSunshineDimensions

    val typography: SunshineTypography
        get() = DefaultSunshineTypography
}
