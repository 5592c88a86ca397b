/*
 * Defines the composable bodies that draw each catalog spec, which the singleton wrapper objects
 * reference instead of holding their own code. Each lambda runs with CatalogScope as receiver and
 * takes one spec. It passes the spec's fields into a Material component and adds the colors the
 * spec does not carry, read from LocalOGColors at composition time.
 */
package com.ralnenix.ogkit.ui.catalog.elements

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.LocalOGColors

/**
 * These fields are initialized when this object is first accessed, which happens when a wrapper
 * object reads one of them during its own initialization.
 */
internal object ComposableSingletonsSwitchLambda1 {
    /**
     * Catalog content for a [SwitchSpec], using the theme's success and background colors.
     */
    val `lambda-1`: @Composable CatalogScope.(SwitchSpec) -> Unit =
        @Suppress("ktlint") { item: SwitchSpec ->
            val colors = LocalOGColors.current
            // When checked, the thumb and the track both use the success accent, and the track
            // alpha of 0.5 keeps the track fainter than the thumb. When unchecked, the thumb and
            // track use two background shades at full alpha.
            Switch(
                checked = item.checked,
                onCheckedChange = item.onCheckedChange,
                modifier = item.modifier,
                enabled = item.enabled,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = colors.accent.success,
                    checkedTrackColor = colors.accent.success,
                    checkedTrackAlpha = 0.5f,
                    uncheckedThumbColor = colors.background.background10,
                    uncheckedTrackColor = colors.background.background20,
                    uncheckedTrackAlpha = 1f,
                ),
            )
        }

    /**
     * Catalog content for a [PrimaryButtonSpec]: a full-width filled button.
     */
    val `lambda-2`: @Composable CatalogScope.(PrimaryButtonSpec) -> Unit =
        @Suppress("ktlint") { item: PrimaryButtonSpec ->
            val colors = LocalOGColors.current
            // The width and height constraints are chained after item.modifier, so the caller's
            // modifiers apply first. A null elevation gives the button no shadow. The content
            // color is onprimary in both the enabled and disabled states, so only the background
            // changes.
            Button(
                onClick = item.onClick,
                modifier = item.modifier.fillMaxWidth().heightIn(min = 40.dp),
                enabled = item.enabled,
                elevation = null,
                shape = item.shape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colors.background.button.primaryDefault,
                    contentColor = colors.text.onprimary,
                    disabledBackgroundColor = colors.background.button.primaryDisabled,
                    disabledContentColor = colors.text.onprimary,
                ),
            ) {
                // The text takes the button's content color unless item.textStyle sets its own
                // color.
                Text(text = item.text, style = item.textStyle)
            }
        }

    /**
     * Catalog content for a [SecondaryButtonSpec]: an outlined button whose border follows the enabled state.
     */
    val `lambda-3`: @Composable CatalogScope.(SecondaryButtonSpec) -> Unit =
        @Suppress("ktlint") { item: SecondaryButtonSpec ->
            val borderColor = if (item.enabled) {
                // When enabled, the border uses primary100, the same color as the enabled content.
                LocalOGColors.current.primary.primary100
            } else {
                // When disabled, the border switches to primary50, so the outline follows
                // item.enabled on its own, apart from the button's disabled colors.
                LocalOGColors.current.primary.primary50
            }
            // Both colors and borderColor read the same LocalOGColors value in this composition.
            val colors = LocalOGColors.current
            // Unlike the primary button, the width is left to item.modifier, and only a 40 dp
            // minimum height is added.
            Button(
                onClick = item.onClick,
                modifier = item.modifier.heightIn(min = 40.dp),
                enabled = item.enabled,
                elevation = null,
                shape = item.shape,
                border = BorderStroke(1.dp, borderColor),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colors.background.button.secondaryDefault,
                    contentColor = colors.primary.primary100,
                    disabledBackgroundColor = colors.background.button.secondaryDisabled,
                    disabledContentColor = colors.text.disabled,
                ),
            ) {
                // As with the other buttons, a color in item.textStyle overrides the content
                // colors set above.
                Text(text = item.text, style = item.textStyle)
            }
        }

    /**
     * Catalog content for a [TertiaryButtonSpec]: a text button.
     */
    val `lambda-4`: @Composable CatalogScope.(TertiaryButtonSpec) -> Unit =
        @Suppress("ktlint") { item: TertiaryButtonSpec ->
            val colors = LocalOGColors.current
            // This button has no background colors to set, so only the content color changes:
            // ondark when enabled and primary50 when disabled, which matches the secondary
            // disabled border.
            TextButton(
                onClick = item.onClick,
                modifier = item.modifier.heightIn(min = 40.dp),
                enabled = item.enabled,
                shape = item.shape,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = colors.text.ondark,
                    disabledContentColor = colors.primary.primary50,
                ),
            ) {
                // The text color comes from the TextButton content colors unless item.textStyle
                // supplies one.
                Text(text = item.text, style = item.textStyle)
            }
        }

    /**
     * Catalog content for a [ListItemSpec].
     */
    val `lambda-5`: @Composable CatalogScope.(ListItemSpec) -> Unit =
        @Suppress("ktlint") { item: ListItemSpec ->
            Text(text = item.text)
        }
}
