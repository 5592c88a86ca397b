package com.ralnenix.blossom.modallogin

import android.net.Uri
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.web.ui.WebFragmentArgs
import kotlinx.coroutines.flow.StateFlow

class ModalLoginUrlHandler(
    private val loginConfig: StateFlow<LoginFeatureConfig>,
    private val registerConfig: StateFlow<RegisterFeatureConfig>,
    private val baseConfig: StateFlow<BaseUrlFeatureConfiguration>
) : UrlHandler {

    override fun handleUrl(parameter: Map<*, *>, url: String, tabId: String?): Navigation? {
        // Both features must be enabled, even if the URL matches only one of them. Returning null
        // leaves the URL for other handlers.
        if (loginConfig.value.isEnabled.not() || registerConfig.value.isEnabled.not()) return null

        val matchesLogin = loginConfig.value.supportedUrls.any { url.matches(it) }
        val matchesRegister = registerConfig.value.supportedUrls.any { url.matches(it) }

        if (matchesLogin || matchesRegister) {
            // A register match takes precedence over a login match
            val path = if (matchesRegister) {
                registerConfig.value.urlPath
            } else {
                loginConfig.value.urlPath
            }

            // Only the query string is carried over. The incoming URL's scheme, host and path are
            // replaced by the configured web base resolved against the chosen urlPath.
            val queryString = Uri.parse(url).query
            val reparsed = baseConfig.value.web.resolve(path)
                .buildUpon()
                .query(queryString)
                .toString()
            return Navigation.JetpackNavigation(
                destinationRes = R.id.modalLogin,
                args = WebFragmentArgs(url = reparsed).toBundle().apply {
                    putBoolean("isDialog", true)
                },
                path = reparsed,
                consumable = true,
                tabSpecific = true
            )
        } else {
            return null
        }
    }
}
