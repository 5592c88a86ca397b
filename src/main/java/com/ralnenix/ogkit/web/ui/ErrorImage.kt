/*
 * Shows the error illustration for an error kind: the spec's errorType picks a painter from the
 * current theme assets.
 */
package com.ralnenix.ogkit.web.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable

import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.resilience.ErrorImageSpec
import com.ralnenix.ogkit.ui.resilience.ErrorType
import com.ralnenix.ogkit.ui.theme.LocalOGAssets

@Composable
public fun CatalogScope.ErrorImage(spec: ErrorImageSpec) {
    val assets = LocalOGAssets.current
    val painter =
            when (spec.errorType) {
                ErrorType.NETWORK -> assets.illustrations.badConnection.getPainter()
                ErrorType.OTHER -> assets.illustrations.error.getPainter()
            }

    // The content description is the enum's toString, so screen readers hear the constant name,
    // such as NETWORK or OTHER.
    Image(painter = painter, contentDescription = spec.errorType.toString())
}
