/*
 * Implements SearchNavigator by sending open() through the shared Navigator to the app's search
 * destination URI.
 */
package com.ralnenix.blossom.search.api

import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import com.ralnenix.ogkit.search.api.SearchNavigator

class BlossomSearchNavigator(private val navigator: Navigator): SearchNavigator {
    override fun open() {
        navigator.navigate("app://search")

    }
}
