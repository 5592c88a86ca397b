/*
 * Paints a background stretched over the whole draw area, then draws a second painter at its own
 * intrinsic size, centered on top.
 */
package com.ralnenix.blossom.deals.ui.screens.game.scratch

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

internal class CenteredImageWithBackground(
    private val background: Painter,
    private val centeredImage: Painter,
    override val intrinsicSize: Size = Size.Unspecified,
) : Painter() {
    override fun DrawScope.onDraw() {
        with(background) { this@onDraw.draw(size) }

        // The image keeps its intrinsic size and is centered over the stretched background
        val centeredImageSize = centeredImage.intrinsicSize

        val dx = size.width - centeredImageSize.width
        val dy = (size.height - centeredImageSize.height) / 2

        with(drawContext.transform) {
            translate(dx.div(2), dy)
            // For a 200x100 area and a 24x24 image, the shift is 88 by 38. The finally block
            // undoes the shift even if drawing throws, so later drawing is not offset.
            try {
                with(centeredImage) { this@onDraw.draw(centeredImageSize) }
            } finally {
                translate(-dx.div(2), -dy)
            }
        }
    }

}
