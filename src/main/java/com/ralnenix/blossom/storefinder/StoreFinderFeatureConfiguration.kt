/*
 * Holds store finder settings that kotlinx.serialization can decode: a map region given by
 * lower-left and upper-right corners, a stores endpoint, and the app URLs the feature answers;
 * every field has a default, so absent keys still decode.
 */
package com.ralnenix.blossom.storefinder

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

/**
 * The corner values are not checked against each other here.
 */
@Serializable
data class StoreFinderFeatureConfiguration(
    val regionLowerLeftLatitude: Double = 45.68858,
    val regionLowerLeftLongitude: Double = 5.91474,
    val regionUpperRightLatitude: Double = 55.25106,
    val regionUpperRightLongitude: Double = 17.11090,
    val storesEndpoint: String = "",
    val supportedUrls: List<UrlMatcher> = listOf(
        UrlMatcher("app://openShopFinder"),
        UrlMatcher("app://filialfinder"),
    ),
    override val isEnabled: Boolean = true,
    override val identifier: String = "storeFinder",
) : FeatureConfiguration
