/*
 * Serializable feature configuration holding a list of domain strings; every property has a
 * default, so decoding tolerates absent keys.
 */
package com.ralnenix.ogkit.base.configuration.features

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

@Serializable
class AllowedDomainsFeatureConfiguration(
    val domains: List<String> = emptyList(),
    override val isEnabled: Boolean = true,
    override val identifier: String = "allowedDomains"
) : FeatureConfiguration
