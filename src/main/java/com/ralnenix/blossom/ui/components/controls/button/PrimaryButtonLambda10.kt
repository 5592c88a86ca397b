/*
 * Shows a fixed, enabled PrimaryButtonM sample in the catalog, with no icon, the plain Modifier
 * and a click handler that does nothing.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnenix.ogkit.ui.catalog.CatalogScope

internal val PrimaryButtonLambda10: @Composable CatalogScope.() -> Unit = {
  PrimaryButtonM(
    text = "Primary Button",
    onClick = {},
    modifier = Modifier,
    icon = null,
    enabled = true,
  )
}
