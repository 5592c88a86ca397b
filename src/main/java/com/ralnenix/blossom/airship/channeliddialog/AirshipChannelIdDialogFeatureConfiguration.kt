/*
 * Serializable settings for the channel id dialog feature, which is on by default with no
 * supported URLs unless a configuration supplies them.
 */
package com.ralnenix.blossom.airship.channeliddialog

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

@Serializable
data class AirshipChannelIdDialogFeatureConfiguration(
    val supportedUrls: List<UrlMatcher> = listOf(),
    override val isEnabled: Boolean = true,
    override val identifier: String = "airshipChannelIdDialog",
) : FeatureConfiguration
