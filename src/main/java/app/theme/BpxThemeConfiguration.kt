/*
 * Supplies the app's theme to SunshineThemeConfiguration: each getter returns a top-level value
 * (appColors, appTypography, appAssets or appDimensions) read on every access, while only l10n
 * comes from the constructor.
 */
package app.theme

import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.blossom.ui.theme.SunshineAssets
import com.ralnenix.blossom.ui.theme.SunshineColors
import com.ralnenix.blossom.ui.theme.SunshineDimensions
import com.ralnenix.blossom.ui.theme.SunshineThemeConfiguration
import com.ralnenix.blossom.ui.theme.SunshineTypography

class BpxThemeConfiguration(override val l10n: OGL10n) : SunshineThemeConfiguration {
    override val colors: SunshineColors
        get() = appColors

    override val typography: SunshineTypography
        get() = appTypography

    override val assets: SunshineAssets
        get() = appAssets

    override val dimensions: SunshineDimensions
        get() = appDimensions
}
