package com.ralnenix.ogkit.search.api

/**
 * Opens the search screen.
 */
interface SearchNavigator {
    fun open()
}
