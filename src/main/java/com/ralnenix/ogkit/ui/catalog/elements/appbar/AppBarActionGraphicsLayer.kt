/*
 * Sets graphics-layer properties from a fraction. Kind 0 makes alpha and scale both equal to the
 * fraction, growing content out from its start edge. Any other kind shrinks and fades content by
 * the fraction's magnitude, so positive and negative fractions look the same.
 */
package com.ralnenix.ogkit.ui.catalog.elements.appbar

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import kotlin.math.abs

internal class AppBarActionGraphicsLayer(
    private val kind: Int,
    private val fraction: Float,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        with(scope) {
            when (kind) {
                0 -> {
                    alpha = fraction
                    // Pivot at the left edge, vertically centred, so scaling keeps the start edge
                    // in place.
                    transformOrigin = TransformOrigin(pivotFractionX = 0.0F, pivotFractionY = 0.5F)
                    scaleX = fraction
                    scaleY = fraction
                }

                else -> {
                    // For example, a fraction of 0.5 or -0.5 gives scale 0.95 and alpha 0.75,
                    // while 0 gives full size and opacity.
                    val scale = 1.0F - 0.1F * abs(fraction)
                    scaleX = scale
                    scaleY = scale
                    alpha = 0.5F + 0.5F * (1.0F - abs(fraction))
                }
            }
        }
    }
}
