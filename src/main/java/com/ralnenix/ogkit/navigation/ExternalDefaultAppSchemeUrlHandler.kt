package com.ralnenix.ogkit.navigation

import com.ralnenix.ogkit.base.ExternalAppSchemeProvider
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.web.ui.WebFragmentArgs
import es.bonprix.bonprix.R
import kotlinx.coroutines.flow.StateFlow

/**
 * Opens urls of the app's external schemes (as other apps call it) as the web page of the same
 * path under the current web base url.
 */
class ExternalDefaultAppSchemeUrlHandler(
    private val baseUrlConfig: StateFlow<BaseUrlFeatureConfiguration?>,
    private val externalAppSchemeProvider: ExternalAppSchemeProvider,
) : UrlHandler {

    override fun handleUrl(parameter: Map<String, Any?>, url: String, referrer: String?): Navigation? {
        val scheme = externalAppSchemeProvider.appSchemes
            .firstOrNull { url.startsWith(it, ignoreCase = true) }
            ?: return null
        // Until the base url is known the url is left to the other handlers.
        val web = baseUrlConfig.value?.web?.takeIf { it.isNotEmpty() } ?: return null
        val webUrl = web.removeSuffix("/") + "/" + url.substring(scheme.length).removePrefix("/")
        return Navigation.JetpackNavigation(
            R.id.webfragment,
            WebFragmentArgs(url = webUrl, referrerUrl = referrer).toBundle(),
            webUrl,
        )
    }
}
