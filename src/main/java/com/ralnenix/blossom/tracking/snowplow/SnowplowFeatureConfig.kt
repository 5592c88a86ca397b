package com.ralnenix.blossom.tracking.snowplow

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

/**
 * Feature configuration of Snowplow tracking; without one, Snowplow tracking is enabled. Its
 * tracker sends to [collectorUrl].
 */
@Serializable
data class SnowplowFeatureConfig(
    val collectorUrl: String = "",
    override val isEnabled: Boolean = true,
    override val identifier: String = "snowplow",
) : FeatureConfiguration
