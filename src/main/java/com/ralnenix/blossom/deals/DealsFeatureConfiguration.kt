/*
 * Serializable settings for the deals feature: URL matchers, an optional API URL, and an enabled
 * flag and identifier with defaults.
 */
package com.ralnenix.blossom.deals

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding still succeeds when input omits any field.
 */
@Serializable
data class DealsFeatureConfiguration(
    val supportedUrls: List<UrlMatcher> = emptyList(),
    val apiUrl: String? = null,
    override val isEnabled: Boolean = true,
    override val identifier: String = "deals",
): FeatureConfiguration
