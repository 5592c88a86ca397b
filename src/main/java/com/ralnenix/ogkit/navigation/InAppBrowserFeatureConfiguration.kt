package com.ralnenix.ogkit.navigation

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

/**
 * A [FeatureConfiguration] that defines which urls should open in an in app browser
 */
@Serializable
public data class InAppBrowserFeatureConfiguration(
    public val supportedUrls: List<UrlMatcher> = emptyList(),
    public override val isEnabled: Boolean = true,
    public override val identifier: String = "inAppBrowser"
) : FeatureConfiguration
