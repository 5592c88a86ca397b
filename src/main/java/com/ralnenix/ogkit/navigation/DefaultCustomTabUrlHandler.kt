/*
 * Acts as a catch-all with priority Int.MAX_VALUE: it strips the app scheme from any URL and
 * returns an ExternalNavigation, never null.
 */
package com.ralnenix.ogkit.navigation

import com.ralnenix.ogkit.base.AppSchemeProvider

class DefaultCustomTabUrlHandler(
    private val appSchemeProvider: AppSchemeProvider,
) : UrlHandler {
    override val priority: Int
        get() = Int.MAX_VALUE

    override fun handleUrl(parameter: Map<String, Any?>, url: String, referrer: String?): Navigation? {
        val parsedUri = appSchemeProvider.stripAppSchemeFromUrl(url)
        return ExternalNavigation(parsedUri, true, false)
    }
}
