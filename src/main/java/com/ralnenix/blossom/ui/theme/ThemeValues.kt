package com.ralnenix.blossom.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Shape

/**
 * The Sunshine theme values provided at this point of the composition.
 */
object Theme {
    val colors: SunshineColors
        @Composable
        @ReadOnlyComposable
        get() = LocalSunshineColors.current

    val typography: SunshineTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalSunshineTypography.current

    val assets: SunshineAssets
        @Composable
        @ReadOnlyComposable
        get() = LocalSunshineAssets.current

    val dimensions: SunshineDimensions
        @Composable
        @ReadOnlyComposable
        get() = LocalSunshineDimensions.current

    /** A shape with fully rounded corners, e.g. for buttons. */
    val fullRoundedShape: Shape
        @Composable
        @ReadOnlyComposable
        get() = RoundedCornerShape(dimensions.shape.full)
}
