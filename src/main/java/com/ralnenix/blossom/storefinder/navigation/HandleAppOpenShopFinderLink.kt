/*
 * Turns an incoming link into a Jetpack navigation to the shop finder screen, or returns null to
 * decline it. The feature flag is checked first, then the URL. Both checks read the configuration
 * flow's current value on each call, so changes to the configuration apply to the next link.
 */
package com.ralnenix.blossom.storefinder.navigation

import com.ralnenix.blossom.storefinder.R
import com.ralnenix.blossom.storefinder.StoreFinderFeatureConfiguration
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler
import kotlinx.coroutines.flow.StateFlow
import com.ralnenix.ogkit.base.configuration.noneMatch

class HandleAppOpenShopFinderLink(
    private val storeFinderConfig: StateFlow<StoreFinderFeatureConfiguration>
) : UrlHandler {

    override fun handleUrl(
        parameter: Map<String, Any?>,
        url: String,
        method: String?
    ): Navigation? {
        if (!storeFinderConfig.value.isEnabled) {
            return null
        }
        // A URL that matches none of the configured supported URLs is declined. The parameter map
        // and method are never consulted.
        if (url.noneMatch(storeFinderConfig.value.supportedUrls)) {
            return null
        }

        // No arguments are built, and the raw url is passed along unchanged.
        return Navigation.JetpackNavigation(
            id = R.id.shopFinder,
            arguments = null,
            url = url,
        )
    }
}
