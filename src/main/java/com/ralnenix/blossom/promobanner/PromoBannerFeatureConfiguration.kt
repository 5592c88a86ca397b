/*
 * Serializable promo-banner settings: every field has a default, so any absent field falls back to
 * a disabled feature, no URL substring and no bridge trigger.
 */
package com.ralnenix.blossom.promobanner

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

@Serializable
data class PromoBannerFeatureConfiguration(
    val promoUrlSubstring: String? = null,
    val webBridgeTrigger: Boolean = false,
    override val isEnabled: Boolean = false,
    override val identifier: String = "promoBanner",
) : FeatureConfiguration
