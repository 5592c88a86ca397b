/*
 * Adapts a catalog PrimaryButtonSpec into PrimaryButtonFullwidthM by passing its five fields
 * through. No shape is given, so the callee's default shape applies.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.PrimaryButtonSpec

internal val PrimaryButtonLambda6: @Composable CatalogScope.(PrimaryButtonSpec) -> Unit = { state ->
  PrimaryButtonFullwidthM(
    text = state.text,
    icon = state.icon,
    enabled = state.enabled,
    onClick = state.onClick,
    modifier = state.modifier,
  )
}
