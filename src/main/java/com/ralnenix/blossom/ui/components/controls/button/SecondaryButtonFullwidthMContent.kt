/*
 * Draws a secondary full-width medium button on the shared ButtonFullwidthM, taking its content
 * and shape from the spec and its colours from the theme.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable

import com.ralnenix.blossom.ui.components.controls.button.ButtonFullwidthM

import com.ralnenix.ogkit.ui.catalog.CatalogScope

import com.ralnenix.ogkit.ui.theme.colors

@Composable
fun SecondaryButtonFullwidthMContent(scope: CatalogScope, spec: SecondaryButtonFullwidthMSpec) {
    // ButtonDefaults.buttonColors picks the enabled or disabled background and content pair from
    // one flag, and the same spec.enabled drives the border, whose value borderStroke supplies
    // here.
    ButtonFullwidthM(
        text = spec.text,
        onClick = spec.onClick,
        modifier = spec.modifier,
        icon = spec.icon,
        enabled = spec.enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colors.background.button.secondaryDefault,
            contentColor = colors.primary.primary100,
            disabledBackgroundColor = colors.background.button.secondaryDisabled,
            disabledContentColor = colors.text.disabled
        ),
        border = borderStroke(spec.enabled).value,
        shape = spec.shape
    )
}
