/*
 * Declares how navigation is requested and observed: navigate publishes a Navigation,
 * navigationEvents exposes them wrapped in Event, and getWebNavigation turns a URL into a
 * Navigation.
 */
package com.ralnenix.ogkit.navigation

import com.ralnenix.ogkit.base.Event

import kotlinx.coroutines.flow.Flow

interface Navigator {
    fun navigate(navigation: Navigation)

    val navigationEvents: Flow<Event<Navigation?>>

    /**
     * Returns null when no Navigation can be built; the defaults let callers pass only url and
     * path.
     */
    fun getWebNavigation(
        url: String,
        path: String?,
        navigation: Navigation? = null,
        reset: Boolean = false,
        popPredecessor: Boolean = false,
        parameter: Map<String, String> = emptyMap(),
    ): Navigation?

    fun getWebNavigation(
        url: String?,
        path: String,
        destination: String?,
        reset: Boolean,
        popPredecessor: Boolean,
        parameter: Map<String, String>,
    ): Navigation?

    /**
     * Returns whether the [url] can be handled as Web-Navigation and the current tab should not
     * change.
     */
    fun isInternalWebNavigationInSameTab(url: String): Boolean

    companion object
}
