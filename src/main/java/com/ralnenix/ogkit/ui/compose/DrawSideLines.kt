/*
 * Supplies a modifier that paints two vertical lines in the theme's background20 color on an
 * element's left and right edges, and a default snackbar host lambda.
 */
package com.ralnenix.ogkit.ui.compose

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import com.ralnenix.ogkit.ui.theme.LocalOGColors

/**
 * composed lets each use site read the current theme colors from its CompositionLocal.
 */
public fun Modifier.drawSideLines(): Modifier = composed {
    val background20 = LocalOGColors.current.background.background20
    // Vertical lines along the left and right edges of the content.
    drawBehind {
        // drawBehind paints before the element's own content, so the lines sit underneath it.
        drawLine(color = background20, start = Offset.Zero, end = Offset(0f, size.height))
        drawLine(color = background20, start = Offset(size.width, 0f), end = Offset(size.width, size.height))
    }
}

internal val snackbarHostContent: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) }
