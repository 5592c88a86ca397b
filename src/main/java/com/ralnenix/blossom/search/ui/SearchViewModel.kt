/*
 * Drives the search screen. It holds the typed query and turns screen events into state changes,
 * tracking calls, history writes and navigation. Text changes restart a single debounced
 * suggestion pipeline, whose results reach state through SearchSuggestionsCollector calling back
 * into updateState or updateOpenHistoryState. Changes to stored history or shortcuts also rebuild
 * the history or instructions state with the current query. Opening a page resolves a path against
 * the configured web base URL, after a short delay that follows the keyboard-hiding effect.
 */
package com.ralnenix.blossom.search.ui

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.blossom.search.api.SearchCustomActionData
import com.ralnenix.blossom.search.api.SearchCustomActionProvider
import com.ralnenix.blossom.search.repository.SearchRepository
import com.ralnenix.blossom.search.repository.config.SearchFeatureConfig
import com.ralnenix.blossom.search.repository.data.shortcuts.Shortcut
import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.absoluteUri
import com.ralnenix.ogkit.navigation.navigate
import com.ralnenix.ogkit.ui.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class SearchViewModel(
    private val navigator: Navigator,
    val searchConfig: StateFlow<SearchFeatureConfig>,
    private val baseUrlConfig: StateFlow<BaseUrlFeatureConfiguration>,
    val searchRepository: SearchRepository,
    val ogTracking: OGTracking,
    userDispatcher: UserDispatcher,
    provider: SearchCustomActionProvider,
) : BaseViewModel<SearchContract.State, SearchContract.Effect>(
    initialState = SearchContract.State.SearchInstructions(INITIAL_SEARCH_QUERY),
) {
    /**
     * Current search text, read by the suggestion pipeline's debounce and by every state rebuild;
     * as a StateFlow it skips setting an equal value again.
     */
    val query: MutableStateFlow<String> = MutableStateFlow(INITIAL_SEARCH_QUERY)
    /**
     * The running suggestion pipeline, or null before the first keystroke; it is cancelled on a
     * new keystroke, on clear and on enter.
     */
    private var searchSuggestionJob: Job? = null

    /**
     * Holds the latest custom action, or null until the provider emits; buildHistoryState reads it
     * synchronously.
     */
    private val searchCustomActionDataStateFlow: StateFlow<SearchCustomActionData?> =
        provider.searchCustomActionFlow.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            null
        )

    /**
     * Shortcuts are only offered to logged-in users; when logged out the list is empty whatever
     * the repository holds.
     */
    val shortcutFlow: StateFlow<List<Shortcut>> = combine(
        userDispatcher.login,
        searchRepository.shortcuts
    ) { isLoggedIn, allItems ->

        if (!isLoggedIn) {
            emptyList()
        } else {
            allItems
        }

    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = emptyList()
    )

    /**
     * Stored history reduced to its items; it stays empty until something subscribes, which the
     * init block does.
     */
    val historyFlow: StateFlow<List<SearchItem>> =
        searchRepository.getHistory()
            .map { entries -> entries.map { it.item } }
            .stateIn(
                viewModelScope,
                SharingStarted.Lazily,
                emptyList()
            )

    init {
        // Keeps a collector on the provider flow for as long as viewModelScope lives.
        viewModelScope.launch { provider.searchCustomActionFlow.collect() }
        viewModelScope.launch {
            // Whenever history or shortcuts emit, the state is rebuilt as History or
            // SearchInstructions for the current query, even if suggestions are showing.
            combine(historyFlow, shortcutFlow) { _, _ ->
                updateOpenHistoryState(query.value)
            }.collect()
        }
    }

    fun onEvent(event: SearchContract.Event) {
        when (event) {
            is SearchContract.Event.BackPress -> {
                triggerEffect(SearchContract.Effect.HideKeyboard)
                // Same hide-keyboard-then-wait pattern as the enter and item-click paths, here
                // ending in a back navigation.
                viewModelScope.launch(Dispatchers.Main) {
                    delay(200L)
                    cancelAndNavigateBack()
                }
            }

            is SearchContract.Event.SearchTextChange -> {
                val newQuery = event.newQuery
                query.value = newQuery
                // Each keystroke restarts the suggestion pipeline. The debounce waits the configured
                // debounceMillis after the last change (a blank query none), and mapLatest cancels a fetch still running when a newer query
                // arrives.
                searchSuggestionJob?.cancel("search query changed")
                // Collecting the query StateFlow starts with its current value, so the text just
                // set enters the pipeline at once.
                searchSuggestionJob = viewModelScope.launch {
                    query
                        .debounce { if (it.isBlank()) 0L else searchConfig.value.debounceMillis }
                        .mapLatest { currentQuery ->
                            searchRepository.suggestionsFor(currentQuery)
                                .collect(SearchSuggestionsCollector(this@SearchViewModel, currentQuery))
                        }
                        .collect()
                }

                // Until fresh suggestions arrive, the shown state follows the new text. History
                // and instructions are rebuilt for it, and a Suggestions state keeps its old
                // results under the new query. For example, typing "sho" after suggestions for
                // "sh" shows the "sh" results labelled "sho".
                when (state.value) {
                    is SearchContract.State.SearchInstructions,
                    is SearchContract.State.History,
                        -> updateOpenHistoryState(query.value)
                    is SearchContract.State.Suggestions -> {
                        val suggestionState = (state.value as SearchContract.State.Suggestions)
                        val q = query.value
                        val suggestion = suggestionState.searchSuggestion
                        if (suggestion.sections.isNotEmpty()) {
                            updateState {
                                SearchContract.State.Suggestions(q, suggestion)
                            }
                        }
                    }
                }

            }

            is SearchContract.Event.ClearSearchText -> {
                ogTracking.track(Interaction.SearchClear)
                query.value = ""
                // Cancelling stops a pending fetch from later replacing the history state with
                // suggestions for text that is gone.
                searchSuggestionJob?.cancel("search text cleared")
                updateOpenHistoryState(query.value)
            }

            is SearchContract.Event.EnterPress -> {
                // A blank or whitespace-only query does nothing on enter: no tracking, no history
                // entry and no navigation.
                if (query.value.isNotBlank()) {
                    ogTracking.track(Interaction.Search.QuerySubmit(query.value))
                    searchSuggestionJob?.cancel("on enter press")
                    val path = searchConfig.value.webPath

                    // A webPath containing %s has the URL-encoded query substituted; otherwise it is
                    // appended. With "/s/%s" or "/s/" and "shoes", both give "/s/shoes", and that
                    // built path is what gets saved and opened.
                    val cleanedQuery = if (path.contains("%s")) {
                        path.format(Uri.encode(query.value))
                    } else (path + Uri.encode(query.value))
                    val keyword = SearchItem.Keyword(url = cleanedQuery, label = query.value)
                    viewModelScope.launch {
                        // Saving runs in its own coroutine, so navigation below does not wait for
                        // it.
                        searchRepository.saveItemToHistory(keyword)
                    }
                    triggerEffect(SearchContract.Effect.HideKeyboard)
                    viewModelScope.launch(Dispatchers.Main) {
                        // navigate only after the keyboard had time to close
                        delay(200L)
                        openWebUrl(cleanedQuery)
                    }
                }
            }

            is SearchContract.Event.SuggestionClicked -> {
                // Suggestion clicks are tracked by item type and saved to history.
                onItemClick(event.suggestion, true)
            }

            is SearchContract.Event.DeleteHistory -> {
                viewModelScope.launch {
                    searchRepository.deleteHistory()
                    // Tracking runs only after deleteHistory returns; if it throws, no event is
                    // sent.
                    ogTracking.track(Interaction.SearchDeleteHistory)
                }
            }

            is SearchContract.Event.HistoryItemClicked -> {
                ogTracking.track(Interaction.Search.HistorySelected)
                // A history item is opened without being saved again.
                onItemClick(event.historyItem, false)
            }

            is SearchContract.Event.ShortcutItemClicked -> {
                val shortcut = event.shortcut
                val resolvedLabel = event.resolvedLabel
                ogTracking.track(Interaction.SearchShortcut(resolvedLabel))
                val url = shortcut.url
                triggerEffect(SearchContract.Effect.HideKeyboard)
                viewModelScope.launch(Dispatchers.Main) {
                    delay(200L)
                    openWebUrl(url)
                }
            }

            is SearchContract.Event.CustomActionClicked -> {
                val url = event.destinationUrl
                navigator.navigate(url)
                // Only this exact destination string sends the extra tracking event; every custom
                // action is navigated to first.
                if (url == "app://catalogScanner") {
                    ogTracking.track(Interaction.SearchCustomActionButtonCatalogScanner)
                }
            }
        }
    }

    /**
     * Opens a suggestion or history item. When trackSearchSelected is true it also sends a
     * type-specific event and saves the item to history. It always hides the keyboard and opens
     * the item's url after 200 ms.
     */
    fun onItemClick(item: SearchItem, trackSearchSelected: Boolean) {
        if (trackSearchSelected) {
            when (item) {
                is SearchItem.Keyword -> ogTracking.track(Interaction.Search.SuggestionTermSelected)
                is SearchItem.Product -> ogTracking.track(Interaction.Search.SuggestionProductSelected)
                is SearchItem.Category -> ogTracking.track(Interaction.Search.SuggestionCategorySelected)
            }

            viewModelScope.launch {
                searchRepository.saveItemToHistory(item)
            }
        }
        val url = item.url
        triggerEffect(SearchContract.Effect.HideKeyboard)
        viewModelScope.launch(Dispatchers.Main) {
            delay(200L)
            openWebUrl(url)
        }
    }

    /**
     * Replaces the whole state with the history or instructions state for q, also when the current
     * state is Suggestions.
     */
    fun updateOpenHistoryState(q: String) =
        updateState { buildHistoryState(this, q) }

    /**
     * Reads the web base URL at call time, so a configuration change applies to the next
     * navigation.
     */
    private fun openWebUrl(path: String) {
        val webDomain = baseUrlConfig.value.web
        val url = webDomain.absoluteUri(path)
        navigator.navigate(url.toString())
    }

    /**
     * Sends the cancel event before the back-navigation effect.
     */
    private fun cancelAndNavigateBack() {
        ogTracking.track(Interaction.SearchCancel)
        triggerEffect(SearchContract.Effect.Navigate.Back)
    }

    /**
     * Chooses History when history exists and q is blank, or when any shortcut exists; otherwise
     * SearchInstructions. For example, q = "sh" with three history items and no shortcuts gives
     * SearchInstructions("sh", null), and q = "" with those items gives History. The custom action
     * is only passed along for a blank query.
     */
    private fun buildHistoryState(
        current: SearchContract.State,
        q: String
    ): SearchContract.State {

        val shortcutItems = this@SearchViewModel.shortcutFlow.value
        val historyItems = this@SearchViewModel.historyFlow.value

        val customAction =
            if (q.isBlank())
                this@SearchViewModel.searchCustomActionDataStateFlow
                    .value
            else null

        return if (
            (historyItems.isNotEmpty()
                    && q.isBlank()) ||
            shortcutItems.isNotEmpty()
        ) {
            SearchContract.State.History(q, historyItems, shortcutItems, customAction)
        } else {
            SearchContract.State.SearchInstructions(
                q,
                customAction
            )
        }
    }

    /**
     * The query starts empty, matching the initial SearchInstructions state.
     */
    private companion object {
        const val INITIAL_SEARCH_QUERY = ""
    }
}
