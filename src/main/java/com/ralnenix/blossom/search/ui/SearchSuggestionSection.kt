/*
 * Groups search items into one suggestion section, with an optional string-resource header label.
 */
package com.ralnenix.blossom.search.ui

import androidx.annotation.StringRes

data class SearchSuggestionSection(
    @StringRes val sectionHeaderLabelResource: Int? = null,
    val items: List<SearchItem>,
)
