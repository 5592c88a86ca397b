/*
 * Pairs a title with a SearchItem, which must itself be serializable for this class to compile.
 */
package com.ralnenix.blossom.search.repository.data.history

import com.ralnenix.blossom.search.ui.SearchItem
import kotlinx.serialization.Serializable

@Serializable
data class SearchHistoryItem(
    val title: String,
    val item: SearchItem
)
