/*
 * Serializable settings for the external browser feature; the defaults give an enabled feature, no
 * URL matchers and identifier "externalBrowser".
 */
package com.ralnenix.ogkit.navigation

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

@Serializable
data class ExternalBrowserFeatureConfiguration(
    val supportedUrls: List<UrlMatcher> = emptyList(),
    override val isEnabled: Boolean = true,
    override val identifier: String = "externalBrowser"
) : FeatureConfiguration
