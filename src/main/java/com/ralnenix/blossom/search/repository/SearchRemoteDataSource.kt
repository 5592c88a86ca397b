package com.ralnenix.blossom.search.repository

import com.ralnenix.blossom.search.repository.data.suggestions.model.SearchSuggestionData

/**
 * Suspends until the suggestion data for the query is returned.
 */
interface SearchRemoteDataSource {
    suspend fun suggestionsFor(query: String): SearchSuggestionData
}
