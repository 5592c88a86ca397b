package com.ralnenix.ogkit.base.configuration.features

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

/**
 * Urls of shared pages; the privacy policy url defaults to empty.
 */
@Serializable
data class UrlMappingFeatureConfig(
    val privacyPolicy: String = "",
    override val isEnabled: Boolean = true,
    override val identifier: String = "urlMapping"
) : FeatureConfiguration
