package com.ralnenix.ogkit.navigation

import android.net.Uri
import com.ralnenix.ogkit.base.AppSchemeProvider
import com.ralnenix.ogkit.base.tenant.TenantHostAssociationProvider
import com.ralnenix.ogkit.base.configuration.anyMatch
import kotlinx.coroutines.flow.StateFlow

/**
 * UrlHandler that delegates supported urls to [ExternalNavigation].
 */
class ExternalWebUrlHandler(
    /**
     * tenant settings provider for identifying the tenant that matches the destination host
     * of the url
     */
    private val tenantHostAssociationProvider: TenantHostAssociationProvider,
    private val appSchemeProvider: AppSchemeProvider,
    /**
     * config which determines, which urls should be opened in an in-app Browser
     */
    private val inAppBrowserFeatureConfigFlow: StateFlow<InAppBrowserFeatureConfiguration>,
    /**
     * config which determines, which urls should be opened in an external browser
     */
    private val externalBrowserFeatureConfigFlow: StateFlow<ExternalBrowserFeatureConfiguration>
) : UrlHandler {

    override val priority: Int = 100

    @Suppress("RedundantNullableReturnType")
    override fun handleUrl(parameter: Map<String, Any?>, url: String, parent: String?): Navigation? {
        // Both configs are read once per call, so a config change takes effect on the next url.
        val inAppBrowser = inAppBrowserFeatureConfigFlow.value
        val externalBrowser = externalBrowserFeatureConfigFlow.value
        val matchInAppBrowserUrl = url.anyMatch(inAppBrowser.supportedUrls)
        val matchExternalBrowserUrl = url.anyMatch(externalBrowser.supportedUrls)
        // Returning null lets other handlers take urls that neither config lists.
        if (!matchInAppBrowserUrl && !matchExternalBrowserUrl) return null

        // Sharing is off for urls the external-browser config lists. For http, https and app urls
        // it is on only when the host matches no tenant, with a missing host checked as empty.
        // Other schemes always allow it.
        val enableExternalShare = if (!matchExternalBrowserUrl) {
            val uri = Uri.parse(url)
            // normalizeScheme lowercases the scheme, so "HTTPS" also matches.
            when (uri.normalizeScheme().scheme) {
                "http", "https", "app://".removeSuffix("://") -> {
                    val host = uri.host ?: ""
                    tenantHostAssociationProvider.findTenantMatchingHost(host) == null
                }

                else -> true
            }
        } else false

        return ExternalNavigation(appSchemeProvider.stripAppSchemeFromUrl(url), enableExternalShare, false)
    }
}
