package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

/**
 * Configuration of airship SDK. Eg. cloudSite to use.
 *
 * @property[cloudSite] Cloudsite to use.
 * @property[isEnabled] Flag to disable Airship Push Notification sdk.
 */
@Serializable
data class AirshipFeatureConfiguration(
    val cloudSite: String = "eu",

    override val isEnabled: Boolean = true,

    override val identifier: String = "airship"
) : FeatureConfiguration
