/*
 * Review feature settings, read via kotlinx.serialization; every field has a default, so absent
 * keys mean enabled, shown after checkout, a zero-day cool-down and no URLs.
 */
package com.ralnenix.ogkit.review

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

/**
 * isEnabled and identifier fulfil the FeatureConfiguration contract.
 */
@Serializable
data class ReviewFeatureConfiguration(
    val supportedUrls: List<UrlMatcher> = emptyList(),
    val showReviewAfterCheckout: Boolean = true,
    val coolDownDurationInDays: Long = 0L,
    override val isEnabled: Boolean = true,
    override val identifier: String = "review"
) : FeatureConfiguration
