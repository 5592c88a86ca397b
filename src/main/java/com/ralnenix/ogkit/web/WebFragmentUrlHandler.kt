/*
 * Sends a URL to the web fragment destination if it is an http, https or app URL on a host with a
 * matching tenant, or if it matches one of the configured supported URLs. Any other URL returns
 * null. A handled URL is converted with toHttpsUri and passed as bundle arguments, together with
 * its title and the original URL.
 */
package com.ralnenix.ogkit.web

import androidx.core.net.toUri
import com.ralnenix.ogkit.base.configuration.noneMatch
import com.ralnenix.ogkit.base.tenant.TenantHostAssociationProvider
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.navigation.toHttpsUri
import com.ralnenix.ogkit.web.ui.WebFragmentArgs
import es.bonprix.bonprix.R
import kotlinx.coroutines.flow.StateFlow

internal class WebFragmentUrlHandler(
	val tenantHostAssociationProvider: TenantHostAssociationProvider,
	val config: StateFlow<WebFeatureConfiguration>
) : UrlHandler {
	override val priority: Int
		get() = 200

	override fun handleUrl(parameter: Map<String, Any?>, url: String, title: String?): Navigation? {
		val uri = url.toUri()
		// normalizeScheme lowercases the scheme, so an uppercase "HTTPS" still passes the
		// web-scheme check.
		val scheme = uri.normalizeScheme().scheme
		// Web URLs of a known tenant host are always handled; anything else only if configured as supported
		return if ((
			!((scheme == "http" || scheme == "https" || scheme == "app") && tenantHostAssociationProvider.findTenantMatchingHost(uri.host ?: "") != null)
				&& url.noneMatch(config.value.supportedUrls)
		)) {
			null
		} else {
			val webRoute = WebRoute(
				url = url.toHttpsUri().toString(),
				title = title
			)
			Navigation.JetpackNavigation(R.id.webfragment, WebFragmentArgs(webRoute.url, webRoute.title).toBundle(), url)
		}
	}
}
