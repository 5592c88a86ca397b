/*
 * Stores past searches through a DataStore and exposes them as a flow of items. Saves and clears
 * go through updateData, which reads and rewrites the history in one atomic step.
 * HistorySerializer turns the stored history into JSON text and back.
 */
package com.ralnenix.blossom.search.repository.local

import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import com.ralnenix.blossom.search.repository.SearchLocalDataSource
import com.ralnenix.blossom.search.repository.config.SearchFeatureConfig
import com.ralnenix.blossom.search.repository.data.history.SearchHistory
import com.ralnenix.blossom.search.repository.data.history.SearchHistoryItem
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

/**
 * The search history in a DataStore: newest first, each item once, at most maxHistoryItems.
 */
class SearchLocalDataSourceImpl(
    private val dataStore: DataStore<SearchHistory>,
    private val searchConfig: StateFlow<SearchFeatureConfig>,
) : SearchLocalDataSource {

    override fun searchHistory(): Flow<List<SearchHistoryItem>> = dataStore.data.map { it.items }

    override suspend fun saveSearchHistoryItem(item: SearchHistoryItem) {
        dataStore.updateData { history ->
            val items = listOf(item) + history.items.filter { it.item != item.item }
            // Example with a limit of 2: history [b, a, c] and a new a give [a, b, c] after the
            // filter, then [a, b]. The limit is read at each save, so a smaller limit shortens the
            // history only at the next save.
            SearchHistory(items.take(searchConfig.value.maxHistoryItems))
        }
    }

    override suspend fun clearSearchHistory() {
        dataStore.updateData { SearchHistory(emptyList()) }
    }

    /** The history file's JSON. */
    object HistorySerializer : Serializer<SearchHistory> {
        /**
         * Used when no history has been written yet.
         */
        override val defaultValue: SearchHistory = SearchHistory(emptyList())

        override suspend fun readFrom(input: InputStream): SearchHistory =
            Json.decodeFromString(SearchHistory.serializer(), input.readBytes().decodeToString())

        override suspend fun writeTo(t: SearchHistory, output: OutputStream) {
            output.write(Json.encodeToString(SearchHistory.serializer(), t).encodeToByteArray())
        }
    }
}
