/*
 * Turns an incoming URL into navigation to the settings screen, but only while the feature is
 * enabled and the URL matches a supported pattern; otherwise it returns null.
 */
package com.ralnenix.blossom.settings.navigation

import com.ralnenix.blossom.settings.R
import com.ralnenix.blossom.settings.SettingsFeatureConfiguration
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigation.JetpackNavigation
import com.ralnenix.ogkit.navigation.UrlHandler
import kotlinx.coroutines.flow.StateFlow
import com.ralnenix.ogkit.base.configuration.noneMatch

class SettingsUrlHandler(private val config: StateFlow<*>) : UrlHandler {

    override fun handleUrl(parameter: Map<String, Any?>, url: String, source: String?): Navigation? {
        // The configuration is read from the StateFlow on every call, so later changes apply
        // without recreating the handler.
        if (!(config.value as SettingsFeatureConfiguration).isEnabled) {
            return null
        }

        if (url.noneMatch((config.value as SettingsFeatureConfiguration).supportedUrls)) {
            return null
        }

        return JetpackNavigation(R.id.settings, null, url, true)
    }
}
