/*
 * Describes the search screen as a sealed state, the events the user sends and the one-off
 * effects. Each state carries the query, from which the search bar state is built. Only the
 * instructions and history states can carry a custom action.
 */
package com.ralnenix.blossom.search.ui

import com.ralnenix.blossom.search.api.SearchCustomActionData
import com.ralnenix.blossom.search.repository.data.shortcuts.Shortcut

/**
 * State, events and effects of the search screen.
 */
interface SearchContract {

    sealed class State(val query: String) {
        /**
         * Null unless a subclass overrides it; Suggestions never does.
         */
        open val searchCustomActionData: SearchCustomActionData? = null
        /**
         * Built anew at each read, so the bar shows this state's query with the SearchBarState
         * defaults, enabled and focused.
         */
        val searchBarState: SearchBarState get() = SearchBarState(query)

        /** Nothing to show yet: the instructions. */
        class SearchInstructions(
            query: String,
            override val searchCustomActionData: SearchCustomActionData? = null,
        ) : State(query)

        /** The past searches and the shortcuts. */
        class History(
            query: String,
            val searchHistoryItems: List<SearchItem>,
            val shortcuts: List<Shortcut>,
            override val searchCustomActionData: SearchCustomActionData? = null,
        ) : State(query)

        /** The search API's suggestions for [query]. */
        class Suggestions(
            query: String,
            val searchSuggestion: SearchSuggestion,
        ) : State(query)
    }

    sealed interface Event {
        data object BackPress : Event
        data class SearchTextChange(val newQuery: String) : Event
        data object ClearSearchText : Event
        data object EnterPress : Event
        data class SuggestionClicked(val suggestion: SearchItem) : Event
        data object DeleteHistory : Event
        data class HistoryItemClicked(val historyItem: SearchItem) : Event
        data class ShortcutItemClicked(val shortcut: Shortcut, val resolvedLabel: String) : Event
        data class CustomActionClicked(val destinationUrl: String) : Event
    }

    sealed interface Effect {
        data object HideKeyboard : Effect

        /**
         * Navigation effects form their own subtype, so a handler can match all of them at once;
         * Back is its only case.
         */
        sealed interface Navigate : Effect {
            data object Back : Navigate
        }
    }
}
