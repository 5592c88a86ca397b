/*
 * Renders a ButtonXS from a PrimaryButtonXSSpec in the catalog scope, passing the spec's text,
 * icon, click handler, modifier, enabled flag and shape straight through while fixing the colors
 * to the theme's primary button palette.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import com.ralnenix.blossom.ui.components.controls.button.ButtonXS
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.colors

internal val PrimaryButtonLambda1: @Composable CatalogScope.(PrimaryButtonXSSpec) -> Unit = { state ->
  val text = state.text
  val icon = state.icon
  val onClick = state.onClick
  val modifier = state.modifier
  val enabled = state.enabled
  val contentPadding = ButtonDefaults.ContentPadding
  ButtonXS(
    text = text,
    onClick = onClick,
    modifier = modifier,
    icon = icon,
    enabled = enabled,
    colors = ButtonDefaults.buttonColors(
      backgroundColor = colors.background.button.primaryDefault,
      contentColor = colors.text.onprimary,
      disabledBackgroundColor = colors.background.button.primaryDisabled,
      disabledContentColor = colors.text.onprimary,
    ),
    null,
    shape = state.shape,
  )
}
