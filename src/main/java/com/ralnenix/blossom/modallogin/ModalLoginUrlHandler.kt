/*
 * Turns a URL that matches the login or register feature's configured matchers into a dialog
 * navigation to the modal login destination. Each call reads the current values of the three
 * config flows, picks the configured path, resolves it against the base web configuration and
 * carries over the incoming URL's query string. It returns null when either feature is disabled or
 * when neither feature matches.
 */
package com.ralnenix.blossom.modallogin

import android.net.Uri
import com.ralnenix.ogkit.base.configuration.anyMatch
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.navigation.absoluteUri
import com.ralnenix.ogkit.web.ui.WebFragmentArgs
import kotlinx.coroutines.flow.StateFlow

class ModalLoginUrlHandler(
    private val loginConfig: StateFlow<LoginFeatureConfig>,
    private val registerConfig: StateFlow<RegisterFeatureConfig>,
    private val baseConfig: StateFlow<BaseUrlFeatureConfiguration>
) : UrlHandler {

    override fun handleUrl(parameter: Map<String, Any?>, url: String, tabId: String?): Navigation? {
        // Both features must be enabled. If either one is off, no URL is handled here, even a URL
        // that matches only the enabled feature.
        if (loginConfig.value.isEnabled.not() || registerConfig.value.isEnabled.not()) return null

        val matchesLogin = url.anyMatch(loginConfig.value.supportedUrls)
        val matchesRegister = url.anyMatch(registerConfig.value.supportedUrls)

        if (matchesLogin || matchesRegister) {
            // A register match takes precedence over a login match
            val path = if (matchesRegister) {
                registerConfig.value.urlPath
            } else {
                loginConfig.value.urlPath
            }

            // Only the query of the incoming URL is kept; its scheme, host and path are dropped.
            // The query stays in encoded form (for example "next=a%2Fb"), so passing it to
            // encodedQuery below does not encode it a second time.
            val queryString = Uri.parse(url).encodedQuery
            val reparsed = baseConfig.value.web.absoluteUri(path)
                .buildUpon()
                .encodedQuery(queryString)
                .toString()
            return Navigation.JetpackNavigation(
                id = R.id.modalLogin,
                arguments = WebFragmentArgs(url = reparsed).toBundle().apply {
                    // The dialog flag is passed in two places: inside the fragment arguments
                    // bundle and as the isDialog field of the navigation itself.
                    putBoolean("isDialog", true)
                },
                url = reparsed,
                isDialog = true
            )
        } else {
            return null
        }
    }
}
