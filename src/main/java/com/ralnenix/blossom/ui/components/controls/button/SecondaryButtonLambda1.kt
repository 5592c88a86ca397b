/*
 * Adapts a catalog SecondaryButtonSpec into a SecondaryButtonFullwidthM call, forwarding text,
 * click handler, modifier, icon, enabled flag and text style unchanged.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable

import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.SecondaryButtonSpec

/**
 * The spec supplies no shape here, so the shape is left to SecondaryButtonFullwidthM.
 */
internal val SecondaryButtonLambda1: @Composable CatalogScope.(
    spec: SecondaryButtonSpec
) -> Unit = { spec ->
    SecondaryButtonFullwidthM(
        text = spec.text,
        onClick = spec.onClick,
        modifier = spec.modifier,
        icon = spec.icon,
        enabled = spec.enabled,
        textStyle = spec.textStyle
    )
}
