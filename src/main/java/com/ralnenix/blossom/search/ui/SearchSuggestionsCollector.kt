/*
 * Turns each result of a suggestion fetch for one query into screen state on the view model. A
 * failure is logged and falls back to the history view for that query. A success replaces the
 * state with suggestions.
 */
package com.ralnenix.blossom.search.ui

import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.OGKitError
import com.ralnenix.ogkit.base.resilience.log
import kotlinx.coroutines.flow.FlowCollector

internal class SearchSuggestionsCollector(
    private val model: SearchViewModel,
    private val query: String
) : FlowCollector<Either<OGKitError, SearchSuggestion>> {
    override suspend fun emit(value: Either<OGKitError, SearchSuggestion>) {
        when (value) {
            is Either.Error -> {
                value.value.log("Error fetching search suggestions")
                model.updateOpenHistoryState(query)
            }

            is Either.Success -> {
                val suggestion = value.value
                // An empty result leaves the current state as it is, so any earlier suggestions
                // stay shown.
                if (suggestion.sections.isNotEmpty()) {
                    model.updateState {
                        SearchContract.State.Suggestions(query, suggestion)
                    }
                }
            }
        }
    }
}
