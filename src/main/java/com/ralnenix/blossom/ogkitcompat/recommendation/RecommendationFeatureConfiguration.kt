/*
 * Serializable settings for the recommendation feature: the URLs it claims, the link and message
 * it shares, and an enabled flag, all defaulted when absent.
 */
package com.ralnenix.blossom.ogkitcompat.recommendation

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

@Serializable
data class RecommendationFeatureConfiguration(
    val supportedUrls: List<UrlMatcher> = emptyList(),
    val url: String = "",
    val message: String = "",
    override val isEnabled: Boolean = true,
    override val identifier: String = "recommendation",
) : FeatureConfiguration
