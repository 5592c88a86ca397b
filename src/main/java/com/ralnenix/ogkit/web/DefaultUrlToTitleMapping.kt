/*
 * Maps a URL to a toolbar title: a URL whose base matches the configured web base URL gets
 * "toolbar_logo", the blank page gets an empty title, and anything else gets null.
 */
package com.ralnenix.ogkit.web

import androidx.core.net.toUri
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.web
import com.ralnenix.ogkit.navigation.hasEqualBaseAs
import kotlinx.coroutines.flow.StateFlow

internal class DefaultUrlToTitleMapping(
	val baseUrl: StateFlow<BaseUrlFeatureConfiguration>
) : UrlToTitleMapping {
	override fun mapUrlToTitle(url: String): String? {
		return if (url.toUri().hasEqualBaseAs(baseUrl.web.toUri())) {
			"toolbar_logo"
		} else if (url == "about:blank") {
			""
		} else {
			// Null means no title is known for this URL.
			null
		}
	}
}
