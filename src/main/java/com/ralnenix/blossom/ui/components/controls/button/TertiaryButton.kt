/*
 * Tertiary buttons use the same wrapper pattern: each function copies its arguments into a
 * tertiary spec of matching size and returns the result of retrieve. The variants differ in which
 * parameters have defaults, so call sites must follow each signature.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.AssetDefinition
import com.ralnenix.ogkit.ui.theme.LocalOGTypography

/**
 * The caller supplies the text, and modifier, textStyle and shape have defaults, but icon and
 * enabled have none, unlike SecondaryButtonFullwidthM.
 */
@Composable
fun CatalogScope.TertiaryButtonFullwidthM(
    text : String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: AssetDefinition?,
    enabled : Boolean,
    textStyle: TextStyle = LocalOGTypography.current.button.label.M,
    shape: Shape = Theme.fullRoundedShape,
)= retrieve(
    spec = TertiaryButtonFullwidthMSpec(
        text = text,
        onClick = onClick,
        modifier = modifier,
        icon = icon,
        enabled = enabled,
        textStyle = textStyle,
        shape = shape
    )
)

/**
 * The only tertiary variant where every parameter except text and onClick has a default, with no
 * icon and enabled set to true.
 */
@Composable
fun CatalogScope.TertiaryButtonM(
    text : String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: AssetDefinition? = null,
    enabled : Boolean = true,
    textStyle: TextStyle = LocalOGTypography.current.button.label.M,
    shape: Shape = Theme.fullRoundedShape,
) = retrieve(
    spec = TertiaryButtonMSpec(
    text = text,
    onClick = onClick,
    modifier = modifier,
    icon = icon,
    enabled = enabled,
    textStyle = textStyle,
    shape = shape
)
)

/**
 * The label is fixed to "Tertiary Button", and the default style is the smaller S label, matching
 * SecondaryButtonXS.
 */
@Composable
fun CatalogScope.TertiaryButtonXS(
    onClick: () -> Unit,
    modifier: Modifier,
    icon: AssetDefinition?,
    enabled: Boolean,
    textStyle: TextStyle = LocalOGTypography.current.button.label.S,
    shape: Shape,
)= retrieve(
    spec = TertiaryButtonXSSpec(
        text = "Tertiary Button",
        onClick = onClick,
        modifier = modifier,
        icon = icon,
        enabled = enabled,
        textStyle = textStyle,
        shape = shape
    )
)
