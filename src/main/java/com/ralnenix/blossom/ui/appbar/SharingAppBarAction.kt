package com.ralnenix.blossom.ui.appbar

import com.ralnenix.blossom.ui.R
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.elements.appbar.AppBarAction
import com.ralnenix.ogkit.ui.theme.AssetDefinition

/**
 * The app bar action with the share icon that calls [onClick].
 */
fun createSharingAppBarAction(onClick: () -> Unit): AppBarAction = AppBarAction(
    AssetDefinition.Painter { Theme.assets.__24x24.share.primary.painter },
    R.string.toolbar_sharing,
    null,
    "actionShare",
    onClick,
)
