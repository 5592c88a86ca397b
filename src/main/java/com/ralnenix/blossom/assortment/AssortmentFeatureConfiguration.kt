/*
 * Holds the assortment feature's settings as a serializable data class that satisfies
 * FeatureConfiguration through its overridden isEnabled and identifier.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.blossom.assortment.api.ApiAssortmentEntry
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding fills absent keys: the endpoint becomes null, the
 * entry and URL lists empty, and the identifier "assortment".
 */
@Serializable
data class AssortmentFeatureConfiguration(
    val assortmentEndpoint: String? = null,
    val displayBanners: Boolean = true,
    val displayNestedChildrenAsTextEntry: Boolean = true,
    val staticEntriesBottom: List<ApiAssortmentEntry> = emptyList(),
    val staticEntriesTop: List<ApiAssortmentEntry> = emptyList(),
    val supportedUrls: List<UrlMatcher> = listOf(),
    override val isEnabled: Boolean = true,
    override val identifier: String = "assortment",
): FeatureConfiguration
