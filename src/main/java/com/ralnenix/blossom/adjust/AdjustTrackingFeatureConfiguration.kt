/*
 * Serializable settings for the adjustTracking feature: an event id mapping and two flags, with
 * the feature enabled by default.
 */
package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding input that omits fields still builds an instance.
 */
@Serializable
data class AdjustTrackingFeatureConfiguration(
  val eventIdMapping: Map<String, String> = mapOf(),
  val uninstall: Boolean = false,
  val writeTrackingIdAsCookie: Boolean = false,
  override val isEnabled: Boolean = true,
  override val identifier: String = "adjustTracking"
) : FeatureConfiguration
