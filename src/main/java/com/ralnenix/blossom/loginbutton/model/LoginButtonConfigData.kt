/*
 * Serializable settings holding a list of URL matchers, which defaults to empty when absent from
 * the input.
 */
package com.ralnenix.blossom.loginbutton.model

import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

@Serializable
data class LoginButtonConfigData(
    val enabledUrls: List<UrlMatcher> = emptyList()
)
