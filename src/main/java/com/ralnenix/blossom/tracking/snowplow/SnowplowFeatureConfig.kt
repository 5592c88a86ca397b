package com.ralnenix.blossom.tracking.snowplow

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

/**
 * Feature configuration of Snowplow tracking; without one, Snowplow tracking is enabled.
 */
@Serializable
data class SnowplowFeatureConfig(
    override val isEnabled: Boolean = true,
    override val identifier: String = "snowplow",
) : FeatureConfiguration
