/*
 * Fills both Material palettes with the same loud color for each role, so a Material 2 and a
 * Material 3 component that still reads MaterialTheme look alike, and either one stands out on an
 * OG screen.
 */
package com.ralnenix.ogkit.ui.theme

import androidx.compose.material.lightColors
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Deliberately wrong Material colors: anything drawn in them still takes its colors from Material
 * instead of the OG theme.
 */
internal val falseMaterial2Colors = lightColors(
    primary = Color.Magenta,
    primaryVariant = Color.Magenta,
    secondary = Color.Cyan,
    secondaryVariant = Color.Cyan,
    background = Color.Yellow,
    surface = Color.Yellow,
    error = Color.Green,
    onPrimary = Color.Green,
    onSecondary = Color.Green,
    onBackground = Color.Magenta,
    onSurface = Color.Magenta,
    onError = Color.Magenta,
)

/**
 * Uses the same role-to-color pairs as falseMaterial2Colors; roles not named here, such as
 * tertiary, keep the defaults of lightColorScheme.
 */
internal val falseMaterial3Colors = lightColorScheme(
    primary = Color.Magenta,
    onPrimary = Color.Green,
    secondary = Color.Cyan,
    onSecondary = Color.Green,
    background = Color.Yellow,
    onBackground = Color.Magenta,
    surface = Color.Yellow,
    onSurface = Color.Magenta,
    error = Color.Green,
    onError = Color.Magenta,
)
