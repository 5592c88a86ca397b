/*
 * Supplies a measure block that reports a narrowed width and hands drawing to the kind-0 graphics
 * layer.
 */
package com.ralnenix.ogkit.ui.catalog.elements.appbar

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

/** Lays out the content with its width scaled by [widthFraction] and fades/scales it by the same fraction. */
internal class ScaledWidthLayout(private val widthFraction: Float) :
    (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        // For example, a child measured 80 px wide with fraction 0.25 reports width 20. The child
        // is still placed at 80 px, but the layer scales it by 0.25 from its left edge, so it
        // draws within those 20 px. Height stays unscaled.
        val width = (placeable.width * widthFraction).roundToInt()
        val height = placeable.height
        return scope.layout(width, height) {
            placeable.placeRelativeWithLayer(0, 0, layerBlock = AppBarActionGraphicsLayer(0, widthFraction))
        }
    }
}
