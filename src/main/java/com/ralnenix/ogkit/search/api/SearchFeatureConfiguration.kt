/*
 * Holds the serializable search feature settings: a relative search URL, an enabled flag that
 * defaults to true, and the identifier "search".
 */
package com.ralnenix.ogkit.search.api

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

@Serializable
public data class SearchFeatureConfiguration(
    val url: String = "search/?searchmode=m&qu=",
    override val isEnabled: Boolean = true,
    override val identifier: String = "search",
) : FeatureConfiguration
