/*
 * Serializable settings for the push permission dialog: its URL matchers (none by default), an
 * enabled flag that defaults to true, and the identifier.
 */
package com.ralnenix.blossom.push

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher

import kotlinx.serialization.Serializable

@Serializable
data class PushPermissionDialogFeatureConfig(
    val supportedUrls: List<UrlMatcher> = emptyList(),
    override val isEnabled: Boolean = true,
    override val identifier: String = "pushDialog",
) : FeatureConfiguration
