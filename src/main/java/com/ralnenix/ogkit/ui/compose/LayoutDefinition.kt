/*
 * Holds the maximum available size and the chosen optimal content size, centering flags and
 * paddings for a layout.
 */
package com.ralnenix.ogkit.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

data class LayoutDefinition(
    val maxContentWidth: Dp,
    val maxContentHeight: Dp,
    val optimalContentMeasurements: OptimalContentMeasurement
) {
    data class OptimalContentMeasurement(
        val contentWidth: Dp,
        val contentHeight: Dp,
        val shouldCenterContentHorizontally: Boolean,
        val shouldCenterContentVertically: Boolean,
        val isShownAsPopup: Boolean = shouldCenterContentVertically || shouldCenterContentHorizontally,
        val padding: PaddingValues,
        val contentPadding: PaddingValues
    )
}
