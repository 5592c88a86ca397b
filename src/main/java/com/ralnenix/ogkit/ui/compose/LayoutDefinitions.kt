/*
 * Derives the content area from the screen size in the configuration, capping it at 600 by 800 dp
 * and splitting the leftover space evenly into padding on both sides.
 */
package com.ralnenix.ogkit.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.coerceAtMost
import androidx.compose.ui.unit.dp

private val MaxContentWidth = 600.dp
private val MaxContentHeight = 800.dp

/**
 * The layout of content on the current screen: on screens wider or taller than the maximum
 * content size, the content keeps that size and is centered.
 */
val layoutDefinition: LayoutDefinition
    @Composable get() {
        val configuration = LocalConfiguration.current
        val screenWidth = configuration.screenWidthDp.dp
        val screenHeight = configuration.screenHeightDp.dp
        // On a 900 by 1000 dp screen the content is 600 by 800 dp, centered both ways, with 150dp
        // horizontal and 100dp vertical padding. On a 400dp-wide screen the width stays 400, with
        // no horizontal padding and no centering.
        val contentWidth = screenWidth.coerceAtMost(MaxContentWidth)
        val contentHeight = screenHeight.coerceAtMost(MaxContentHeight)
        return LayoutDefinition(
            maxContentWidth = MaxContentWidth,
            maxContentHeight = MaxContentHeight,
            optimalContentMeasurements = LayoutDefinition.OptimalContentMeasurement(
                contentWidth = contentWidth,
                contentHeight = contentHeight,
                shouldCenterContentHorizontally = screenWidth > MaxContentWidth,
                shouldCenterContentVertically = screenHeight > MaxContentHeight,
                padding = PaddingValues(
                    horizontal = (screenWidth - contentWidth) / 2,
                    vertical = (screenHeight - contentHeight) / 2,
                ),
                contentPadding = PaddingValues(),
            ),
        )
    }
