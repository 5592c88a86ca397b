package com.ralnenix.blossom.ui.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * An icon drawn in its own colors; decorative unless a [contentDescription] is given.
 */
@Composable
fun BlossomIcon(icon: Painter, modifier: Modifier = Modifier, contentDescription: String? = null) {
    Icon(painter = icon, contentDescription = contentDescription, modifier = modifier, tint = Color.Unspecified)
}
