package com.ralnenix.ogkit.ui.catalog.elements

import androidx.compose.ui.Modifier

import com.ralnenix.ogkit.ui.catalog.ComposableSpec

/**
 * Properties shown by the switch catalog entry.
 */
internal class SwitchSpec(
    val modifier: Modifier,
    val checked: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
    val enabled: Boolean,
) : ComposableSpec
