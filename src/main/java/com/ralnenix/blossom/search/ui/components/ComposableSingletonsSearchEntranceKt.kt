package com.ralnenix.blossom.search.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.ralnenix.blossom.search.ui.SearchContract
import com.ralnenix.blossom.search.ui.SearchItem
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * Catalog entry that renders the search screen and forwards its callbacks as events of the spec.
 */
internal object ComposableSingletonsSearchEntranceKt {
    /**
     * Each callback is remembered with spec as its key. Recomposing with the same spec passes the
     * same lambda instances to SearchScreen, and a new spec replaces them all. onContextAction is
     * also keyed on context because it captures the current context into
     * SuggestionMenuEntryClicked. Without that key it would keep sending an outdated context.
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
        val onContextAction = remember(spec, context) {{ action: ContextAction -> spec.onEvent(SearchContract.Event.SuggestionMenuEntryClicked(action, context)) }}
        val onCustomActionClick = remember(spec) { { text: String -> spec.onEvent(SearchContract.Event.CustomActionClicked(text)) } }

        SearchScreen(
            scope,
            state,
            onBackPress,
            onSearchTextChange,
            onClearSearchText,
            onEnterPress,
            onSuggestionClick,
            onHistoryItemClick,
            onDeleteHistory,
            onContextAction,
            onCustomActionClick,
        )
    }
}
