/*
 * Renders a secondary full-width medium button by copying the spec's text, click handler,
 * modifier, icon, enabled flag and text style onto the catalog scope's matching variant.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable

import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.SecondaryButtonSpec

@Composable
internal fun SecondaryButtonContent(scope: CatalogScope, spec: SecondaryButtonSpec) {
    // The shape is not forwarded, so the callee's default supplies it.
    scope.SecondaryButtonFullwidthM(
        text = spec.text,
        onClick = spec.onClick,
        modifier = spec.modifier,
        icon = spec.icon,
        enabled = spec.enabled,
        textStyle = spec.textStyle,
    )
}
