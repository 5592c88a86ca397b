package com.ralnenix.ogkit.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The OG colors provided at this point of the composition. */
val colors: OGColors
    @Composable
    @ReadOnlyComposable
    get() = LocalOGColors.current
