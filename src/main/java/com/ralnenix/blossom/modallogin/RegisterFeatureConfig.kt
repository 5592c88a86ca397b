package com.ralnenix.blossom.modallogin

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

/**
 * Talks about a register feature, which allows the user to register in the shop.
 * To get an item which is labeled as register feature, you have to know its identifier, namely 'register'.
 *
 * @param supportedUrls Defines which URLs should trigger the intercept and therefore open the modal login.
 * @param urlPath Defines the hosting path to open in the modal login.
 */
@Serializable
data class RegisterFeatureConfig(
    val supportedUrls: List<UrlMatcher> = listOf(UrlMatcher("app://register")),
    val urlPath: String = "",
    override val isEnabled: Boolean = true,
    override val identifier: String = "register"
) : FeatureConfiguration
