/*
 * Provides a modifier that draws thin horizontal divider lines along a composable's top and/or
 * bottom edge in the theme's background20 colour.
 */
package com.ralnenix.blossom.ui.components.elements

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.ui.theme.Theme

@Composable
fun Modifier.appBarDivider(showTop: Boolean = false, showBottom: Boolean = false): Modifier {
    val color = Theme.colors.background.background20
    // The 0.6 dp stroke is converted to pixels once from the current density, for example 1.8 px
    // at density 3.
    val thicknessPx = LocalDensity.current.run { 0.6.dp.toPx() }

    return this.then(
        Modifier.drawWithContent {
            // The content is drawn first so the divider lines stay on top of it.
            drawContent()

            if (showTop) {
                drawLine(
                    color = color,
                    start = Offset(0f, 0f),
                    end = Offset(size.width, 0f),
                    strokeWidth = thicknessPx,
                )
            }

            if (showBottom) {
                // The bottom line sits one pixel above the bottom edge; because strokes are
                // centred on the line, this keeps more of the stroke inside the bounds.
                drawLine(
                    color = color,
                    start = Offset(0f, size.height - 1),
                    end = Offset(size.width, size.height - 1),
                    strokeWidth = thicknessPx,
                )
            }
        },
    )
}
