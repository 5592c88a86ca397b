/*
 * Account feature settings, decoded with kotlinx.serialization, which take part in the
 * FeatureConfiguration contract through isEnabled and identifier.
 */
package com.ralnenix.blossom.account

import com.ralnenix.blossom.account.api.ApiServiceEntry
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding input that lacks a key keeps that default: empty
 * lists, showAsLoggedIn false, isEnabled true and identifier "account".
 */
@Serializable
data class AccountFeatureConfiguration(
    val accountUrl: String = "",
    val loginUrl: String = "",
    val logoutUrl: String = "",
    val serviceEndpoint: String = "",
    val showAsLoggedIn: Boolean = false,
    val staticEntriesBottom: List<ApiServiceEntry> = emptyList(),
    val staticEntriesTop: List<ApiServiceEntry> = emptyList(),
    val supportedUrls: List<UrlMatcher> = emptyList(),

    override val isEnabled: Boolean = true,
    override val identifier: String = "account"
) : FeatureConfiguration
