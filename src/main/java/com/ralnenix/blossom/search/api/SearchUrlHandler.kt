/*
 * Maps a URL to the search screen when a matcher in the current search config accepts it, and
 * returns null otherwise.
 */
package com.ralnenix.blossom.search.api

import android.net.Uri
import com.ralnenix.blossom.search.repository.config.SearchFeatureConfig
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler
import es.bonprix.bonprix.R
import kotlinx.coroutines.flow.StateFlow

class SearchUrlHandler(private val searchConfig: StateFlow<SearchFeatureConfig>) : UrlHandler {
    override fun handleUrl(parameter: Map<String, Any?>, url: String, env: String?): Navigation? {
        // Reads the config snapshot at call time. The first matcher that matches wins, an empty
        // list yields null, and the raw URL is passed on as the navigation argument.
        return searchConfig.value.supportedUrls.firstNotNullOfOrNull {
            if (it.matchesUrl(Uri.parse(url))) {
                Navigation.JetpackNavigation(
                    R.id.search,
                    null,
                    url
                )
            } else {
                null
            }
        }
    }
}
