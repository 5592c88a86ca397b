package com.ralnenix.ogkit.base.configuration.features

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

/**
 * Basic auth credentials; disabled by default, so no credentials are sent unless configured.
 */
@Serializable
data class BasicAuthFeatureConfiguration(
    val user: String = "",
    val password: String = "",
    override val isEnabled: Boolean = false,
    override val identifier: String = "basicAuth"
) : FeatureConfiguration
