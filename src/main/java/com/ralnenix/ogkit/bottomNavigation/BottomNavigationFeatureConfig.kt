/*
 * Describes the bottom navigation feature as a kotlinx-serializable data class implementing
 * FeatureConfiguration; every list defaults to empty and customHomeNavigationUrl to null, so
 * omitted keys still decode, and the feature stays enabled unless input sets isEnabled to false.
 */
package com.ralnenix.ogkit.bottomNavigation

import com.ralnenix.ogkit.base.configuration.AlternativeFeatureId
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

@AlternativeFeatureId(identifier = "tabBar")
@Serializable
data class BottomNavigationFeatureConfig(
    val tabs: List<Tab> = emptyList(),
    val tabRouting: List<UrlGroup> = emptyList(),
    val hideSearchOnTabs: List<String> = emptyList(),
    val noBackstackInTabs: List<String> = emptyList(),
    val customHomeNavigationUrl: UrlMatcher? = null,
    override val isEnabled: Boolean = true,
    override val identifier: String = "bottomNavigation"
) : FeatureConfiguration
