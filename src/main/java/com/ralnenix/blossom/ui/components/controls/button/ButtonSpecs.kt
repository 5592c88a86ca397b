package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import com.ralnenix.ogkit.ui.catalog.ComposableSpec
import com.ralnenix.ogkit.ui.theme.AssetDefinition

/** Properties of the primary FullwidthM button catalog entry. */
class PrimaryButtonFullwidthMSpec(
    val text: String,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val icon: AssetDefinition?,
    val enabled: Boolean,
    val textStyle: TextStyle,
    val shape: Shape,
) : ComposableSpec

/** Properties of the primary M button catalog entry. */
class PrimaryButtonMSpec(
    val text: String,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val icon: AssetDefinition?,
    val enabled: Boolean,
    val textStyle: TextStyle,
    val shape: Shape,
) : ComposableSpec

/** Properties of the primary XS button catalog entry. */
class PrimaryButtonXSSpec(
    val text: String,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val icon: AssetDefinition?,
    val enabled: Boolean,
    val textStyle: TextStyle,
    val shape: Shape,
) : ComposableSpec

/** Properties of the secondary FullwidthM button catalog entry. */
class SecondaryButtonFullwidthMSpec(
    val text: String,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val icon: AssetDefinition?,
    val enabled: Boolean,
    val textStyle: TextStyle,
    val shape: Shape,
) : ComposableSpec

/** Properties of the secondary M button catalog entry. */
class SecondaryButtonMSpec(
    val text: String,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val icon: AssetDefinition?,
    val enabled: Boolean,
    val textStyle: TextStyle,
    val shape: Shape,
) : ComposableSpec

/** Properties of the secondary XS button catalog entry. */
class SecondaryButtonXSSpec(
    val text: String,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val icon: AssetDefinition?,
    val enabled: Boolean,
    val textStyle: TextStyle,
    val shape: Shape,
) : ComposableSpec

/** Properties of the tertiary FullwidthM button catalog entry. */
class TertiaryButtonFullwidthMSpec(
    val text: String,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val icon: AssetDefinition?,
    val enabled: Boolean,
    val textStyle: TextStyle,
    val shape: Shape,
) : ComposableSpec

/** Properties of the tertiary M button catalog entry. */
class TertiaryButtonMSpec(
    val text: String,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val icon: AssetDefinition?,
    val enabled: Boolean,
    val textStyle: TextStyle,
    val shape: Shape,
) : ComposableSpec

/** Properties of the tertiary XS button catalog entry. */
class TertiaryButtonXSSpec(
    val text: String,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val icon: AssetDefinition?,
    val enabled: Boolean,
    val textStyle: TextStyle,
    val shape: Shape,
) : ComposableSpec
