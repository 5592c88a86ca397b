package app.theme

import com.ralnenix.blossom.ui.theme.SunshineAssets

/** The app's images: the Sunshine assets. */
val appAssets = SunshineAssets()
