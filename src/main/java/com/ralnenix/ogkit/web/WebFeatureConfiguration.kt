package com.ralnenix.ogkit.web

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

/**
 * Web feature configuration can be used to override various settings for WebViews and how to handle
 * certain URLs.
 */
@Serializable
public data class WebFeatureConfiguration(
    public val disableSwipeToRefresh: List<UrlMatcher> = listOf(),
    public val restrictWebViewSavedStateSize: Boolean = true,
    public val maxWebViewSavedStateSize: Int = 80_000,
    public val enableLargeScreenOptimization: List<UrlMatcher> = listOf(),
    public val emitFakePageEventsForCSR: Boolean = false,
    public val supportedUrls: List<UrlMatcher> = listOf(),
    public val reloadOnAppearUrls: List<UrlMatcher> = listOf(),
    public val popBackStackUrls: List<UrlMatcher> = listOf(),
    public val sharingType: SharingType = SharingType.TOOLBAR,
    public val reuseExistingWebViews: Boolean = false,
    override val isEnabled: Boolean = true,
    override val identifier: String = "web",
) : FeatureConfiguration
