/*
 * Wraps the search history entries in one list, so they are serialized and restored together.
 */
package com.ralnenix.blossom.search.repository.data.history

import kotlinx.serialization.Serializable

@Serializable
data class SearchHistory(
    val items: List<SearchHistoryItem>
)
