/*
 * Serializable reviews-component config with serial name "ReviewsInformation". It holds only a
 * rating rounding mode, which is HALF when the input omits it.
 */
package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ReviewsInformation")
class ReviewsInformationConfig(
    val rounding: ProductRating.Config.Rounding = ProductRating.Config.Rounding.HALF,
) : ProductReviewsComponentConfig {
    /**
     * This is hand-written because a plain class would otherwise compare by identity. Two configs
     * are equal exactly when their rounding modes match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReviewsInformationConfig) return false
        return rounding == other.rounding
    }

    override fun hashCode(): Int = rounding.hashCode()

    override fun toString(): String =
        "Config(rounding=$rounding)"
}
