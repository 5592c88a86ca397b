package com.ralnenix.blossom.search.api

/**
 * Clears the search history.
 */
interface SearchHistoryClear {
    fun clear()
}
