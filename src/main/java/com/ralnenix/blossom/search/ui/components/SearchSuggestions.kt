/*
 * Flattens the suggestion sections into one lazy column. Each section adds, in order, an optional
 * header row and then one row per suggestion, whose content gets the query and the click callback.
 */
package com.ralnenix.blossom.search.ui.components

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnenix.blossom.search.ui.SearchItem
import com.ralnenix.blossom.search.ui.SearchSuggestionSection

/**
 * The suggestion sections in one list, each under its header where it has one.
 */
@Composable
internal fun SearchSuggestions(
    searchSuggestions: List<SearchSuggestionSection>,
    query: String,
    onSuggestionClick: (SearchItem) -> Unit,
    modifier: Modifier,
) {
    LazyColumn(modifier) {
        searchSuggestions.forEach { section ->
            if (section.sectionHeaderLabelResource != null) {
                item(content = SectionHeaderItem(section))
            }
            // The count is the section's size, so an empty section adds no rows, and each row's
            // index runs within this section only.
            items(
                count = section.items.size,
                contentType = ItemContentType(ItemKeyDefault, section.items),
                itemContent = SearchItemContent(section.items, query, onSuggestionClick),
            )
        }
    }
}
