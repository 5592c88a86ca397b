/*
 * Shows a disabled PrimaryButtonFullwidthM sample with fixed text, no icon and a no-op click
 * handler, drawn with the theme's fully rounded shape.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

internal val PrimaryButtonLambda3: @Composable CatalogScope.() -> Unit = {
  PrimaryButtonFullwidthM(
    text = "Primary Button",
    onClick = {},
    modifier = Modifier,
    icon = null,
    enabled = false,
    shape = Theme.fullRoundedShape,
  )
}
