/*
 * Shows the enabled medium tertiary button with a fixed label, a click handler that does nothing,
 * no icon and the theme's fully rounded shape.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

@Composable
fun TertiaryButtonMEnabled(scope: CatalogScope) {
    scope.TertiaryButtonM(
        text = "Tertiary Button",
        onClick = {},
        modifier = Modifier,
        icon = null,
        enabled = true,
        shape = Theme.fullRoundedShape
    )
}
