/*
 * Shows the app-update illustration from the current theme assets as a catalog preview, using only
 * the modifier from the spec and giving no content description.
 */
package com.ralnenix.ogkit.update

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.LocalOGAssets

val appUpdateIconPreview: @Composable CatalogScope.(ForceUpdateIconSpec) -> Unit = { spec ->
    val assets = LocalOGAssets.current
    Image(
        painter = assets.illustrations.appUpdate.getPainter(),
        contentDescription = null,
        modifier = spec.modifier
    )
}
