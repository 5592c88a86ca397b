/*
 * Turns a URL into navigation to the bra fitting guide destination, reading the feature
 * configuration's current value on every call so changes to the enabled flag or supported URL list
 * apply without recreating the handler.
 */
package com.ralnenix.blossom.brafittingguide

import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.noneMatch
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler
import kotlinx.coroutines.flow.StateFlow

class HandleOpenBraFittingGuide(
    private val config: StateFlow<@JvmSuppressWildcards BraFittingGuideFeatureConfiguration>,
) : UrlHandler {

    override fun handleUrl(parameter: Map<String, Any?>, url: String, data: String?): Navigation? {
        if (!config.value.isEnabled) return null
        if (url.noneMatch(config.value.supportedUrls)) return null

        return Navigation.JetpackNavigation(R.id.braFittingGuide, null, "app://openBraFittingGuide", true)
    }
}
