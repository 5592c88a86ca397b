/*
 * Bundles an image painter with a content description, which defaults to empty rather than null,
 * and an optional test tag.
 */
package com.ralnenix.blossom.ui.components.elements

import androidx.compose.ui.graphics.painter.Painter

data class ImageData(
    val painter: Painter,
    val contentDescription: String? = "",
    val testTag: String? = null,
)
