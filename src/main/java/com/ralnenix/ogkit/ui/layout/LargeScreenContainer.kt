/*
 * Centers a column of content at the layout definition's content width on wide screens, with a
 * side-line backdrop behind it; otherwise the content spans the full width.
 */
package com.ralnenix.ogkit.ui.layout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ralnenix.ogkit.ui.compose.largeScreenContainerContent
import com.ralnenix.ogkit.ui.compose.layoutDefinition

/**
 * On large screens, and when [isEnabled], keeps [content] at the optimal content width in the
 * middle of the screen, between two side lines.
 */
@Composable
fun LargeScreenContainer(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    scrollable: Boolean = true,
    content: @Composable () -> Unit,
) {
    val layout = layoutDefinition
    val measurements = layout.optimalContentMeasurements
    // Centering needs both the flag and a screen wider than the maximum content width: a
    // 900dp-wide screen gives a 600dp column, and a 400dp-wide screen gives full width.
    val centered = isEnabled && measurements.shouldCenterContentHorizontally
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
        // The backdrop is added first in the Box, so the content box is drawn above it;
        // AnimatedVisibility animates it in and out whenever centered changes.
        AnimatedVisibility(visible = centered, content = largeScreenContainerContent(layout, drawSideLines = true))
        Box(
            modifier = Modifier
                .then(if (centered) Modifier.width(measurements.contentWidth) else Modifier.fillMaxWidth())
                .fillMaxHeight()
                .then(if (scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier),
        ) {
            content()
        }
    }
}
