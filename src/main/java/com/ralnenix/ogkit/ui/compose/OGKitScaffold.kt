/*
 * Wraps the Material Scaffold so a screen gets the theme's background0 color and
 * snackbarHostContent as its snackbar host.
 */
package com.ralnenix.ogkit.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.LocalOGColors

/**
 * A screen with a top bar, an optional bottom bar and content on the theme's background.
 */
@Composable
fun CatalogScope.OGKitScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    // The Scaffold hands content the padding taken by the top and bottom bars, and the content
    // must apply that padding itself to stay clear of the bars.
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        floatingActionButton = floatingActionButton,
        snackbarHost = snackbarHostContent,
        backgroundColor = LocalOGColors.current.background.background0,
        content = content,
    )
}
