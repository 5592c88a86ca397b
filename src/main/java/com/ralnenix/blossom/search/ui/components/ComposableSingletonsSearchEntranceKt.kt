package com.ralnenix.blossom.search.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.ralnenix.blossom.search.api.SearchCustomActionData
import com.ralnenix.blossom.search.repository.data.shortcuts.Shortcut
import com.ralnenix.blossom.search.ui.SearchContract
import com.ralnenix.blossom.search.ui.SearchItem
import com.ralnenix.ogkit.base.util.resolve
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * Catalog entry that renders the search screen and forwards its callbacks as events of the spec.
 */
internal object ComposableSingletonsSearchEntranceKt {
    /**
     * Each callback is remembered with spec as its key. Recomposing with the same spec passes the
     * same lambda instances to SearchScreen, and a new spec replaces them all. onShortcutItemClick is
     * also keyed on context because it resolves the shortcut's label with it.
     */
    @JvmField val lambda_1: @Composable (scope: CatalogScope, spec: SearchScreenSpec) -> Unit = { scope, spec ->
        val context = LocalContext.current
        val state = spec.state
        val onBackPress = remember(spec) { { spec.onEvent(SearchContract.Event.BackPress) } }
        val onSearchTextChange = remember(spec) { { searchText: String -> spec.onEvent(SearchContract.Event.SearchTextChange(searchText)) } }
        val onClearSearchText = remember(spec) { { spec.onEvent(SearchContract.Event.ClearSearchText) } }
        val onEnterPress = remember(spec) { { spec.onEvent(SearchContract.Event.EnterPress) } }
        val onSuggestionClick = remember(spec) { { suggestionItem: SearchItem -> spec.onEvent(SearchContract.Event.SuggestionClicked(suggestionItem)) } }
        val onHistoryItemClick = remember(spec) { { historyItem: SearchItem -> spec.onEvent(SearchContract.Event.HistoryItemClicked(historyItem)) } }
        val onDeleteHistory = remember(spec) { { spec.onEvent(SearchContract.Event.DeleteHistory) } }
        val onShortcutItemClick = remember(spec, context) { { shortcut: Shortcut -> spec.onEvent(SearchContract.Event.ShortcutItemClicked(shortcut, shortcut.label.resolve(context))) } }
        val onCustomActionClick = remember(spec) { { data: SearchCustomActionData -> spec.onEvent(SearchContract.Event.CustomActionClicked(data.destinationUrl)) } }

        scope.SearchScreen(
            state,
            onBackPress,
            onSearchTextChange,
            onClearSearchText,
            onEnterPress,
            onSuggestionClick,
            onHistoryItemClick,
            onDeleteHistory,
            onShortcutItemClick,
            onCustomActionClick,
        )
    }
}
