/*
 * Serializable data class holding separate web and API base URL strings; as a data class, equality
 * and copy cover all four properties.
 */
package com.ralnenix.ogkit.base.configuration.features

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

@Serializable
data class BaseUrlFeatureConfiguration(
    val web: String = "",
    val api: String = "",
    override val isEnabled: Boolean = true,
    override val identifier: String = "baseUrl"
) : FeatureConfiguration
