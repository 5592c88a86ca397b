package com.ralnenix.ogkit.base.configuration.features

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

/**
 * Switches Firebase crash reporting; enabled by default.
 */
@Serializable
data class FirebaseCrashReportingFeatureConfiguration(
    override val isEnabled: Boolean = true,
    override val identifier: String = "firebaseCrashReporting"
) : FeatureConfiguration
