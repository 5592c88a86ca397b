package com.ralnenix.blossom.search.repository

import com.ralnenix.blossom.search.repository.data.history.SearchHistoryItem
import com.ralnenix.blossom.search.repository.data.suggestions.model.SearchSuggestionData
import com.ralnenix.blossom.search.ui.SearchItem
import kotlinx.coroutines.flow.Flow

interface SearchRepository {
    suspend fun deleteHistory()
    fun getHistory(): Flow<List<SearchHistoryItem>>
    val shortcuts: Flow<List<SearchItem>>
    /**
     * Accepts a SearchItem, while history is read back as SearchHistoryItem.
     */
    suspend fun saveItemToHistory(item: SearchItem)
    /**
     * Returns a Flow rather than suspending, so results arrive when collected.
     */
    fun suggestionsFor(query: String): Flow<SearchSuggestionData>
}
