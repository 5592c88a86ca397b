/*
 * Supplies the search button for the top app bar. Each emitted search config is mapped to an
 * action when the feature is enabled, or to null when it is not. The result is held in an eagerly
 * started StateFlow. Tapping the action records a tracking interaction and then opens search
 * through the navigator.
 */
package com.ralnenix.blossom.search.api

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.blossom.search.repository.config.SearchFeatureConfig
import com.ralnenix.blossom.ui.R
import com.ralnenix.blossom.ui.appbar.AppBarActionProvider
import com.ralnenix.blossom.ui.appbar.AppBarActionType
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.search.api.SearchNavigator
import com.ralnenix.ogkit.ui.catalog.elements.appbar.AppBarAction
import com.ralnenix.ogkit.ui.theme.AssetDefinition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class SearchTopAppBarActionProvider(
    searchNavigator: SearchNavigator,
    searchConfig: Flow<SearchFeatureConfig>,
    coroutineScope: CoroutineScope,
    ogTracking: OGTracking,
): AppBarActionProvider {

    override val type: AppBarActionType = AppBarActionType.SEARCH

    /**
     * The value is null until the first config arrives. Because sharing starts eagerly, collection
     * begins at construction and keeps the value current while coroutineScope is active.
     */
    override val action: StateFlow<AppBarAction?> = searchConfig.map {
        if (it.isEnabled) {
            AppBarAction(
                AssetDefinition.Painter { searchIconPainter() },
                R.string.toolbar_search,
                null,
                "actionSearch",
                {
                    // Click handler passed as the last AppBarAction argument.
                    openSearch(ogTracking, searchNavigator)
                }
            )
        } else {
            null
        }
    }.stateIn(coroutineScope, SharingStarted.Eagerly, null)
}

@Composable
private fun searchIconPainter(): Painter = Theme.assets.__24x24.search.primary.painter

/**
 * Records the icon-tap interaction before asking the navigator to open search.
 */
private fun openSearch(ogTracking: OGTracking, searchNavigator: SearchNavigator) {
    ogTracking.track(Interaction.OpenSearchIcon)
    searchNavigator.open()
}
