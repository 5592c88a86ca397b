package com.ralnenix.blossom.search.ui

/**
 * The search bar's text field: its [query], and whether it takes input and the focus.
 */
data class SearchBarState(
    val query: String,
    val isEnabled: Boolean = true,
    val isFocused: Boolean = true,
)
