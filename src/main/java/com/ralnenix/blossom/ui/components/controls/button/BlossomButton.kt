/*
 * Builds the app's buttons on Material's Button. BlossomButton lays out an optional icon and a
 * text with the given colors, border, shape and style, and removes the elevation. ButtonXS,
 * ButtonM and ButtonFullwidthM add a minimum height to the caller's modifier, plus full width for
 * the full-width size. Each picks a default label style from the OGKit typography and then
 * delegates to BlossomButton.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.ralnenix.ogkit.ui.theme.AssetDefinition
import com.ralnenix.ogkit.ui.theme.LocalOGTypography

/**
 * A button with an optional leading [icon] before its [text].
 */
@Composable
fun BlossomButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    icon: AssetDefinition?,
    enabled: Boolean,
    colors: ButtonColors,
    border: BorderStroke?,
    textStyle: TextStyle,
    shape: Shape,
) {
    // With elevation set to null, no shadow is drawn in any state, so only the border and colors
    // shape the button's look.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = null,
        shape = shape,
        border = border,
        colors = colors,
    ) {
        if (icon != null) {
            // contentDescription is null, so accessibility reads only the text. The icon is tinted
            // with the button's content color and takes 24 dp plus 8 dp of padding before the
            // text.
            Icon(
                painter = icon.painter,
                contentDescription = null,
                modifier = Modifier.padding(end = 8.dp).size(24.dp),
            )
        }
        // No color is set here, so the text takes Button's content color from the colors argument,
        // enabled or disabled.
        Text(text = text, style = textStyle)
    }
}

/** The extra small button size, with the small label. */
@Composable
fun ButtonXS(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    icon: AssetDefinition?,
    enabled: Boolean,
    colors: ButtonColors,
    border: BorderStroke?,
    textStyle: TextStyle = LocalOGTypography.current.button.label.S,
    shape: Shape,
) = BlossomButton(text, onClick, modifier.heightIn(min = 32.dp), icon, enabled, colors, border, textStyle, shape)

/** The medium button size. */
@Composable
fun ButtonM(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    icon: AssetDefinition?,
    enabled: Boolean,
    colors: ButtonColors,
    border: BorderStroke?,
    textStyle: TextStyle = LocalOGTypography.current.button.label.M,
    shape: Shape,
) = BlossomButton(text, onClick, modifier.heightIn(min = 40.dp), icon, enabled, colors, border, textStyle, shape)

/** The medium button size, as wide as the space it is given. */
@Composable
fun ButtonFullwidthM(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    icon: AssetDefinition?,
    enabled: Boolean,
    colors: ButtonColors,
    border: BorderStroke?,
    textStyle: TextStyle = LocalOGTypography.current.button.label.M,
    shape: Shape,
) = BlossomButton(text, onClick, modifier.fillMaxWidth().heightIn(min = 40.dp), icon, enabled, colors, border, textStyle, shape)
