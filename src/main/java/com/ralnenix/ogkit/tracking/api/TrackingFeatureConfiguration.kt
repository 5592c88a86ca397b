package com.ralnenix.ogkit.tracking.api

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

/**
 * Configuration of the tracking feature.
 *
 * @property isEnabled enables or disables tracking.
 * @property identifier identifies the feature, "tracking" by default.
 */
@Serializable
public data class TrackingFeatureConfiguration(
  override val isEnabled: Boolean = true,
  override val identifier: String = "tracking",
) : FeatureConfiguration
