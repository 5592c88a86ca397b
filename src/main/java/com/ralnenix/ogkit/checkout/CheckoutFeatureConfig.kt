/*
 * Holds the checkout feature's settings as URL matcher lists plus flags, and exposes its enabled
 * state and identifier through FeatureConfiguration.
 */
package com.ralnenix.ogkit.checkout

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each field as optional, and
 * decoding an empty object yields an enabled config with all lists empty.
 */
@Serializable
data class CheckoutFeatureConfig(
    val urls: List<UrlMatcher> = emptyList(),
    val exitUrls: List<UrlMatcher> = emptyList(),
    val successUrls: List<UrlMatcher> = emptyList(),
    val showExternalUrlsInWebView: Boolean = false,
    val webViewUrls: List<UrlMatcher> = emptyList(),
    val customTabUrls: List<UrlMatcher> = emptyList(),
    override val isEnabled: Boolean = true,
    override val identifier: String = "checkout"
) : FeatureConfiguration
