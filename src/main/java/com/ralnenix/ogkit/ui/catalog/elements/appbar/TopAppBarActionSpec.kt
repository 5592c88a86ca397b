/*
 * Plain holder for the arguments that kind 1 of TopAppBarCatalogLambda forwards to
 * OGKitAppBarAction. Badge text and test tag default to null.
 */
package com.ralnenix.ogkit.ui.catalog.elements.appbar

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import com.ralnenix.ogkit.ui.catalog.ComposableSpec

public class TopAppBarActionSpec(
    public val icon: Painter,
    public val description: String?,
    public val onClick: () -> Unit,
    public val badgeText: String? = null,
    public val testTag: String? = null,
) : ComposableSpec {
    val modifier: Modifier = Modifier
}
