/*
 * Contract the search feature uses for history, shortcuts and suggestions; history, shortcuts and
 * suggestions are observed as flows.
 */
package com.ralnenix.blossom.search.repository

import com.ralnenix.blossom.search.repository.data.history.SearchHistoryItem
import com.ralnenix.blossom.search.repository.data.shortcuts.Shortcut
import com.ralnenix.blossom.search.ui.SearchItem
import com.ralnenix.blossom.search.ui.SearchSuggestion
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.OGKitError
import kotlinx.coroutines.flow.Flow

interface SearchRepository {
    suspend fun deleteHistory()
    fun getHistory(): Flow<List<SearchHistoryItem>>
    val shortcuts: Flow<List<Shortcut>>
    /**
     * Takes a UI-level SearchItem, whereas the local source stores SearchHistoryItem.
     */
    suspend fun saveItemToHistory(item: SearchItem)
    fun suggestionsFor(query: String): Flow<Either<OGKitError, SearchSuggestion>>
}
