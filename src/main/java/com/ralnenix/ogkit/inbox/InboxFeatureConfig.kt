/*
 * Holds the inbox feature's settings as a serializable FeatureConfiguration, with a default for
 * every property so that input missing some fields still decodes.
 */
package com.ralnenix.ogkit.inbox

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

/**
 * The identifier "inbox" and isEnabled are constructor properties, so serialized input can
 * override them like any other setting.
 */
@Serializable
public data class InboxFeatureConfig(
    public val deleteMessagesAfterDays: Int = 30,
    public val forceMessageWebView: Boolean = false,
    public val deleteMessagesAfterTenantChange: Boolean = true,
    public val supportedUrls: List<UrlMatcher> = emptyList(),
    public val showPushOptInOnEmptyOverview: Boolean = true,
    override val isEnabled: Boolean = true,
    override val identifier: String = "inbox",
) : FeatureConfiguration
