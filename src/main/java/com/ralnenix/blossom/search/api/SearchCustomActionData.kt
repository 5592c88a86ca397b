package com.ralnenix.blossom.search.api

/**
 * A button shown on the search screen while the query is blank, opening [destinationUrl].
 */
data class SearchCustomActionData(
    val text: String,
    val icon: String?,
    val destinationUrl: String,
)
