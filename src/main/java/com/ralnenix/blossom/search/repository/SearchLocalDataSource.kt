/*
 * Contract for stored search history: an observable list stream plus suspending save and clear
 * operations.
 */
package com.ralnenix.blossom.search.repository

import com.ralnenix.blossom.search.repository.data.history.SearchHistoryItem
import kotlinx.coroutines.flow.Flow

interface SearchLocalDataSource {
    fun searchHistory(): Flow<List<SearchHistoryItem>>
    suspend fun saveSearchHistoryItem(item: SearchHistoryItem)
    suspend fun clearSearchHistory()
}
