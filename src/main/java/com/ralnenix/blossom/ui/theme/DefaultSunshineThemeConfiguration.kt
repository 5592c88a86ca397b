package com.ralnenix.blossom.ui.theme

import com.ralnenix.appkit.l10n.OGL10n

/**
 * Overrides nothing but [l10n], so it uses the default Sunshine assets, colors, dimensions and
 * typography.
 */
class DefaultSunshineThemeConfiguration(override val l10n: OGL10n) : SunshineThemeConfiguration
