/*
 * Serializable settings for the salutation feature: a list of URL matchers that is empty by
 * default, an enabled flag that defaults to true, and a fixed identifier.
 */
package com.ralnenix.blossom.salutation.config

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

@Serializable
class SalutationFeatureConfiguration(
    val salutationUrls: List<UrlMatcher> = emptyList(),
    override val isEnabled:Boolean = true,
    override val identifier: String = "salutation"
) : FeatureConfiguration
