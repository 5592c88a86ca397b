package com.ralnenix.blossom.base

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

/**
 * Which ids the user agent contributors add to the user agent; every id is left out unless its
 * flag is set.
 */
@Serializable
data class UserAgentFeatureConfiguration(
    val isDeviceIdEnabled: Boolean = false,
    val isAdvertisingIdEnabled: Boolean = false,
    val isAdjustEnabled: Boolean = false,
    val isAirshipEnabled: Boolean = false,
    override val isEnabled: Boolean = true,
    override val identifier: String = "userAgent",
) : FeatureConfiguration
