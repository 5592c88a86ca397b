/*
 * Holds the settings feature configuration: whether it is enabled, its identifier and the URLs it
 * matches.
 */
package com.ralnenix.blossom.settings

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

/**
 * Serializable, so each field takes its default value when it is absent from the decoded input.
 */
@Serializable
data class SettingsFeatureConfiguration(
    val supportedUrls: List<UrlMatcher> = listOf(
        UrlMatcher("app://settings"),
        UrlMatcher("app://openSettings"),
    ),
    override val isEnabled: Boolean = true,
    override val identifier: String = "settings"
) : FeatureConfiguration
