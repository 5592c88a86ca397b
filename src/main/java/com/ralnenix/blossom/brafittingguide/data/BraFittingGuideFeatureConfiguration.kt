/*
 * Serializable settings for the bra fitting guide feature: two app-scheme URL matchers by default,
 * four endpoint strings, and the enabled flag and identifier that FeatureConfiguration requires.
 */
package com.ralnenix.blossom.brafittingguide.data

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

@Serializable
data class BraFittingGuideFeatureConfiguration(
    val supportedUrls: List<UrlMatcher> = listOf(
        UrlMatcher("app://openBraFittingGuide"),
        UrlMatcher("app://braFittingGuide")
    ),
    val recommendationEndpoint: String = "",
    val configEndpoint: String = "",
    val imagesEndpoint: String = "",
    val measureUrl: String = "",
    override val isEnabled: Boolean = true,
    override val identifier: String = "braFittingGuide",
) : FeatureConfiguration
