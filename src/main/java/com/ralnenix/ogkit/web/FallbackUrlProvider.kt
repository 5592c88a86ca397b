package com.ralnenix.ogkit.web

/**
 * Gives the page to show instead of a page that failed to load.
 */
class FallbackUrlProvider {
    /**
     * No fallback page is configured, so the blank page is used for every [url].
     */
    fun getFallbackUrl(url: String): String? = null
}
