package com.ralnenix.blossom.tracking.firebase

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

/**
 * Feature configuration of Firebase tracking; without one, Firebase tracking is enabled.
 */
@Serializable
data class OGFirebaseTrackingFeatureConfiguration(
    override val isEnabled: Boolean = true,
    override val identifier: String = "firebase",
) : FeatureConfiguration
