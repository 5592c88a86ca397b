package com.ralnenix.ogkit.web

/**
 * Gives the title to show for a loaded URL.
 */
interface UrlToTitleMapping {
    /**
     * The title for [url], or null to keep the current one.
     */
    fun mapUrlToTitle(url: String): String?
}
