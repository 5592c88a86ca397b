package com.ralnenix.blossom.storefinder.ui.overview.components

import androidx.compose.runtime.Composable

import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.components.BlossomIcon

// Locator icon content of the store finder FAB
val storeFinderFabIconContent: @Composable () -> Unit = {
    BlossomIcon(
        icon = Theme.assets.__24x24.locator.painter,
        contentDescription = null
    )
}
