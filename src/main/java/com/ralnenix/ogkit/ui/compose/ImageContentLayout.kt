package com.ralnenix.ogkit.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Lays out the first child of [content] as an image and the second as its content: stacked with
 * [height] between them (the image takes the height left above the content), or side by side
 * with [width] between them when the space is wider than high.
 */
@Composable
fun ImageContentLayout(
    modifier: Modifier = Modifier,
    width: Dp = 16.dp,
    height: Dp = 16.dp,
    content: @Composable () -> Unit,
) {
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        val image = measurables.getOrNull(0)
        val text = measurables.getOrNull(1)
        val layoutWidth = constraints.maxWidth
        val layoutHeight = constraints.maxHeight
        if (layoutWidth > layoutHeight && constraints.hasBoundedHeight) {
            // Side by side: image on the left half, content on the right, both centered vertically.
            val gap = width.roundToPx()
            val half = ((layoutWidth - gap) / 2).coerceAtLeast(0)
            val imagePlaceable = image?.measure(Constraints.fixed(half, layoutHeight))
            val textPlaceable = text?.measure(Constraints(maxWidth = half, maxHeight = layoutHeight))
            layout(layoutWidth, layoutHeight) {
                imagePlaceable?.place(0, 0)
                textPlaceable?.place(half + gap, (layoutHeight - textPlaceable.height) / 2)
            }
        } else {
            // Stacked: content at its own height below, image filling what is left above it.
            val textPlaceable = text?.measure(Constraints(maxWidth = layoutWidth, maxHeight = layoutHeight))
            val gap = if (textPlaceable != null) height.roundToPx() else 0
            val totalHeight = if (constraints.hasBoundedHeight) layoutHeight else constraints.minHeight
            val imageHeight = (totalHeight - gap - (textPlaceable?.height ?: 0)).coerceAtLeast(0)
            val imagePlaceable = image?.measure(Constraints.fixed(layoutWidth, imageHeight))
            layout(layoutWidth, maxOf(totalHeight, imageHeight + gap + (textPlaceable?.height ?: 0))) {
                imagePlaceable?.place(0, 0)
                textPlaceable?.place(0, imageHeight + gap)
            }
        }
    }
}
