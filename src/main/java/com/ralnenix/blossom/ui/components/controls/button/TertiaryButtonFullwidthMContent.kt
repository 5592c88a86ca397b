/*
 * Renders the tertiary full-width medium button from a spec, forwarding text, click handler,
 * modifier, icon, enabled flag and text style; no shape is passed, so the callee's default
 * applies.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable

import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.TertiaryButtonSpec

@Composable
internal fun TertiaryButtonFullwidthMContent(scope: CatalogScope, spec: TertiaryButtonSpec) {
    scope.TertiaryButtonFullwidthM(
        text = spec.text,
        onClick = spec.onClick,
        modifier = spec.modifier,
        icon = spec.icon,
        enabled = spec.enabled,
        textStyle = spec.textStyle
    )
}
