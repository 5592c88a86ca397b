package com.ralnenix.ogkit.ui.util

import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/**
 * Shows [content] with this color as its content color.
 */
@Composable
fun Color.asContentColorFor(content: @Composable () -> Unit) {
    WithContentColor(this, content)
}

/**
 * Provides [color] as the content color of [content], for Material and Material 3 components.
 */
@Composable
fun WithContentColor(color: Color, content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalContentColor provides color,
        androidx.compose.material3.LocalContentColor provides color,
        content = content,
    )
}
