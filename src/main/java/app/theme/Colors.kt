package app.theme

import com.ralnenix.blossom.ui.theme.SunshineColors

/** The app's colors: the Sunshine palette. */
val appColors = SunshineColors()
