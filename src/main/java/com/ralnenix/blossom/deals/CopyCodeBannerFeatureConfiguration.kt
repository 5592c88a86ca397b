/*
 * Serializable settings for a copy-code banner: the URL matchers it applies to, an on/off switch
 * that defaults to enabled, and its identifier.
 */
package com.ralnenix.blossom.deals

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

@Serializable
data class CopyCodeBannerFeatureConfiguration(
    val supportedUrls: List<UrlMatcher> = emptyList(),
    override val isEnabled: Boolean = true,
    override val identifier: String = "copyCodeBanner",
) : FeatureConfiguration
