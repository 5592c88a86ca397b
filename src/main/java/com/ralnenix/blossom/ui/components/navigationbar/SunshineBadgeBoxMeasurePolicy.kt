/*
 * Measures the two slots of SunshineBadgeBox and centers the badge on the anchor's top-right
 * corner. The layout reports only the anchor's size, so half the badge is drawn outside those
 * bounds.
 */
package com.ralnenix.blossom.ui.components.navigationbar

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

internal object SunshineBadgeBoxMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // The badge is measured without a minimum height; the layout takes the anchor's size.
        val badge = measurables.first { it.layoutId == "badge" }.measure(
            constraints.copy(
                minHeight = 0,
            ),
        )
        // The anchor gets the incoming constraints unchanged, because its measured size becomes
        // the size of the whole layout.
        val anchor = measurables.first { it.layoutId == "anchor" }.measure(
            constraints,
        )
        return layout(anchor.width, anchor.height) {
            anchor.placeRelative(
                0,
                0,
            )
            // Example: with a 24px-wide anchor and a 24px badge, the badge lands at x=12, y=-12.
            // It sticks out 12px above and 12px to the right of the anchor.
            badge.placeRelative(
                anchor.measuredWidth - badge.width / 2,
                -badge.height / 2,
            )
        }
    }
}
