/*
 * Lays out the search page as a scaffold with the search field in the top bar and a body that
 * shows the instructions, history or suggestions view according to the state subtype. An optional
 * custom action button can sit over the body. Every user event leaves through a callback
 * parameter, and nothing here changes the state, so the caller owns the state and decides when it
 * moves between subtypes.
 */
package com.ralnenix.blossom.search.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.search.api.SearchCustomActionData
import com.ralnenix.blossom.search.ui.SearchContract
import com.ralnenix.blossom.search.ui.SearchContract.State
import com.ralnenix.blossom.search.ui.SearchItem
import com.ralnenix.blossom.search.repository.data.shortcuts.Shortcut
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.compose.OGKitScaffold

/**
 * Each callback is passed unchanged to a child composable, and the search bar gets its handlers
 * whichever body view is showing.
 */
@Composable
internal fun CatalogScope.SearchScreen(
    state: SearchContract.State,
    onBackIconClick: () -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onClearSearchText: () -> Unit,
    onEnterPress: () -> Unit,
    onSuggestionClick: (SearchItem) -> Unit,
    onHistoryItemClick: (SearchItem) -> Unit,
    onDeleteHistoryClick: () -> Unit,
    onShortcutItemClick: (Shortcut) -> Unit,
    onCustomActionClick: (SearchCustomActionData) -> Unit
) {
    OGKitScaffold(
        topBar = {
            SearchBarWithTextField(
                searchBarState = state.searchBarState,
                onBackClick = onBackIconClick,
                onSearchQueryChange = onSearchQueryChange,
                onClearSearchText = onClearSearchText,
                onEnterPress = onEnterPress
            )
        }
    ) {
        Box(
            Modifier
                .fillMaxSize()
                .background(
                    color = Theme.colors.background.background0,
                    shape = RectangleShape
                )
        ) {
            // The suggestions view takes its query from the same searchBarState the top bar shows,
            // so both read one value. History items, shortcuts and suggestion sections come from
            // fields that only their own subtype carries.
            when (state) {
                is State.SearchInstructions -> SearchInstructions(Modifier.fillMaxSize())

                is State.History -> SearchHistory(
                    Modifier.fillMaxSize(),
                    searchHistoryItems = state.searchHistoryItems,
                    shortcuts = state.shortcuts,
                    onHistoryItemClick = onHistoryItemClick,
                    onDeleteHistoryClick = onDeleteHistoryClick,
                    onShortcutItemClick = onShortcutItemClick
                )

                is State.Suggestions -> SearchSuggestions(
                    searchSuggestions = state.searchSuggestion.sections,
                    query = state.searchBarState.query,
                    onSuggestionClick = onSuggestionClick,
                    Modifier.fillMaxSize()
                )
            }

            // The button is drawn after the body inside the same Box, so it sits on top of the
            // content at the bottom centre with a 16 dp inset, and nothing is drawn when the data
            // is null. The click lambda is remembered against the callback and the data, so a new
            // one is built only when either changes.
            state.searchCustomActionData?.let { data ->
                SearchCustomAction(
                    text = data.text,
                    icon = data.icon,
                    onClick = remember(onCustomActionClick, data) { { onCustomActionClick(data) } },
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 16.dp)
                        .align(Alignment.BottomCenter)
                )
            }
        }
    }
}
