package app.theme

import com.ralnenix.blossom.ui.theme.SunshineDimensions

/** The app's spacings and corner sizes: the Sunshine dimensions. */
val appDimensions = SunshineDimensions()
