package com.ralnenix.blossom.search.ui.components

import androidx.compose.runtime.Composable
import com.ralnenix.blossom.search.ui.SearchContract
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * Shows the search screen registered in the catalog for the given state.
 */
@Composable
fun SearchEntrance(scope: CatalogScope, state: SearchContract.State, onEvent: (SearchContract.Event) -> Unit) {
    // State and onEvent travel together in the spec, and every screen callback reaches onEvent
    // through it.
    scope.retrieve(SearchScreenSpec(state, onEvent))
}
