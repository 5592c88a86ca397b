/*
 * Shows an enabled PrimaryButtonXS sample with no text argument, no icon and a no-op click
 * handler, drawn with the theme's fully rounded shape.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

internal val PrimaryButtonLambda8: @Composable CatalogScope.() -> Unit = {
  PrimaryButtonXS(
    onClick = {},
    modifier = Modifier,
    icon = null,
    enabled = true,
    null,
    shape = Theme.shape.fullRounded,
  )
}
