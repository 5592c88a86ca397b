/*
 * Adapts a catalog PrimaryButtonSpec into PrimaryButtonM by passing its text, icon, enabled flag,
 * click handler and modifier through. The shape is left at the callee's default.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.PrimaryButtonSpec

internal val PrimaryButtonLambda7: @Composable CatalogScope.(PrimaryButtonSpec) -> Unit = { state ->
  PrimaryButtonM(
    text = state.text,
    icon = state.icon,
    enabled = state.enabled,
    onClick = state.onClick,
    modifier = state.modifier,
  )
}
