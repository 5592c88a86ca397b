/*
 * Serializable settings for the Airship tracking feature, using the shared feature configuration
 * contract.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

/**
 * Fields missing when deserializing take these defaults: empty maps, and both flags true.
 */
@Serializable
data class AirshipTrackingFeatureConfiguration(
    val attributeIdMapping: Map<String, String> = mapOf(),
    val eventIdMapping: Map<String, Boolean> = mapOf(),
    val keepContactAssociation: Boolean = true,
    override val isEnabled: Boolean = true,
    override val identifier: String = "airshipTracking",
) : FeatureConfiguration
