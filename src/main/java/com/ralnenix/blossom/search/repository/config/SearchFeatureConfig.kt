/*
 * Holds the search feature's settings as a serializable data class that implements
 * FeatureConfiguration under the identifier "search", enabled unless configured otherwise.
 */
package com.ralnenix.blossom.search.repository.config

import com.ralnenix.blossom.search.repository.data.shortcuts.ShortcutModel
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, any field missing from the input takes the default shown here, so a
 * partial configuration still decodes.
 */
@Serializable
data class SearchFeatureConfig(
    val debounceMillis: Long = 500L,
    val maxHistoryItems: Int = 5,
    val minCharacters: Int = 3,
    val suggestionsApiUrl: String = "",
    val webPath: String = "",
    val supportedUrls: List<UrlMatcher> = emptyList(),
    val shortcuts: List<ShortcutModel> = emptyList(),
    override val isEnabled: Boolean = true,
    override val identifier: String = "search",
) : FeatureConfiguration
