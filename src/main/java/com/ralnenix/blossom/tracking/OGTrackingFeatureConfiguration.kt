package com.ralnenix.blossom.tracking

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

/**
 * Keys missing from the feature config fall back to these defaults: no screens mapped, tracking
 * enabled, and loaded under "tracking".
 */
@Serializable
data class OGTrackingFeatureConfiguration(
    /**
     * Map of all tracked screens and their corresponding matching urls.
     */
    val viewEventMapping: Map<String, List<UrlMatcher>> = emptyMap(),
    /**
     * Indicates whether the tracking feature is enabled or not.
     */
    override val isEnabled: Boolean = true,
    /**
     * Overrides default identifier used for loading features form the feature-config.
     */
    override val identifier: String = "tracking",
) : FeatureConfiguration
