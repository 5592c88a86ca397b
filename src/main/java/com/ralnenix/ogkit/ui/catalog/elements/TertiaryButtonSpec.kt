package com.ralnenix.ogkit.ui.catalog.elements

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

import com.ralnenix.ogkit.ui.catalog.ComposableSpec
import com.ralnenix.ogkit.ui.theme.AssetDefinition

/**
 * Properties shown by the tertiary button catalog entry.
 */
internal class TertiaryButtonSpec(
    val text: String,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val icon: AssetDefinition?,
    val enabled: Boolean,
    val textStyle: TextStyle,
    val shape: Shape,
) : ComposableSpec
