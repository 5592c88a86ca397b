/*
 * Draws the theme's check icon, tinted with the primary100 shade of the current color palette, and
 * can only be called inside an AnimatedVisibility content scope.
 */
package com.ralnenix.ogkit.tenantselection

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.theme.LocalOGAssets
import com.ralnenix.ogkit.ui.theme.LocalOGColors

@Composable
fun AnimatedVisibilityScope.TenantSelectionCheckIcon() {
    val ogAssets = LocalOGAssets.current
    val currentColors = LocalOGColors.current

    val painter = ogAssets.icons.check.getPainter()

    Icon(
        painter = painter,
        contentDescription = null,
        tint = currentColors.primary.primary100,
    )
}
