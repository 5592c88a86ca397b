package com.ralnenix.blossom.search.ui

/**
 * The suggestions for one query, in the sections of the search API's answer.
 */
data class SearchSuggestion(
    val sections: List<SearchSuggestionSection>,
)
