package com.ralnenix.blossom.ui.appbar

import com.ralnenix.ogkit.ui.catalog.elements.appbar.AppBarAction
import kotlinx.coroutines.flow.StateFlow

/**
 * Offers the app bar action of one [type]; a null action shows nothing.
 */
interface AppBarActionProvider {
    val type: AppBarActionType
    val action: StateFlow<AppBarAction?>
}
