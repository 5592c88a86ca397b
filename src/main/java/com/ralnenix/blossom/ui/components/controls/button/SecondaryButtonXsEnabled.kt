/*
 * Renders the extra-small secondary button enabled, with a no-op click and the theme's fully
 * rounded shape.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

@Composable
fun SecondaryButtonXsEnabled(scope: CatalogScope) {
    // The true in fourth position is the only difference from SecondaryButtonXsDisabled.
    scope.SecondaryButtonXS({}, Modifier, null, true, null, Theme.getFullRoundedShape())
}
