package com.ralnenix.ogkit.navigation

/**
 * Turns a url into a [Navigation]. [NavigatorImpl] asks its handlers in ascending [priority]
 * and takes the first non-null result.
 */
interface UrlHandler {
    val priority: Int
        get() = 0

    /**
     * Returns the navigation for [url], or null to leave it to the next handler.
     */
    fun handleUrl(parameter: Map<String, Any?>, url: String, referrer: String?): Navigation?

    fun canHandleUrl(url: String?, parameter: Map<String, Any?>): Boolean =
        url != null && handleUrl(parameter, url, null) != null
}
