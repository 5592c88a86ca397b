package com.ralnenix.blossom.nativeapi

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

/**
 * The native API's settings: its GraphQL and REST URLs, API tenant, product id pattern and Dynamic
 * Yield. Off unless configured.
 */
@Serializable
data class NativeApiFeatureConfiguration(
    val graphQLApiUrl: String = "",
    val restApiUrl: String = "",
    val apiTenant: String = "",
    val productIdRegex: String = "",
    val dynamicYield: DynamicYield? = null,
    override val isEnabled: Boolean = false,
    override val identifier: String = "nativeApi",
) : FeatureConfiguration {
    @Serializable
    data class DynamicYield(val trackPageViewUrl: String, val cookiesUrl: String)
}
