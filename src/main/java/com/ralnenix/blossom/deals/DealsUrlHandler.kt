/*
 * Routes a URL to the deals screen, passing its last path segment, only when the current deals
 * configuration is enabled and noneMatch is false for its supported URLs.
 */
package com.ralnenix.blossom.deals

import com.ralnenix.blossom.deals.ui.DealsFragmentArgs
import com.ralnenix.blossom.x_a_deal.R
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler
import kotlinx.coroutines.flow.StateFlow
import com.ralnenix.ogkit.base.configuration.noneMatch

class DealsUrlHandler(private val config: StateFlow<*>) : UrlHandler {

    /**
     * Re-reads the flow's current value on each access, and a value of any other type throws
     * ClassCastException.
     */
    private val dealsConfiguration get() = config.value as DealsFeatureConfiguration

    override fun handleUrl(parameter: Map<String, Any?>, url: String, deeplink: String?): Navigation? {
        val allowed = dealsConfiguration.supportedUrls
        return if (url.noneMatch(allowed) || !dealsConfiguration.isEnabled) {
            null
        } else {
            Navigation.JetpackNavigation(
                id = R.id.deals,
                arguments = DealsFragmentArgs(campaignId = url.substringAfterLast("/", url)).toBundle(),
                url = "app://deals",
                popPredecessor = true
            )
        }
    }
}
