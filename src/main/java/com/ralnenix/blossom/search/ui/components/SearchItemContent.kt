package com.ralnenix.blossom.search.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.ralnenix.blossom.search.ui.SearchItem

/**
 * Search item content component.
 */
internal fun SearchItemContent(
    items: List<SearchItem>,
    query: String?,
    onSuggestionClick: (suggestion: SearchItem) -> Unit
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val item = items[index]
    SuggestionItem(
        product = item,
        query = query.orEmpty(),
        onSuggestionClick = onSuggestionClick,
        contentDescription = null,
    )
}
