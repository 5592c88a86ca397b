/*
 * Serializable reviews-component config with serial name "ReviewsList". It holds a page size,
 * which is 15 when the input omits it, and equality and hash use only that number.
 */
package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ReviewsList")
class ReviewsListConfig(
    val reviewsPerPage: Int = 15,
) : ProductReviewsComponentConfig {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReviewsListConfig) return false
        return reviewsPerPage == other.reviewsPerPage
    }

    /**
     * An Int hashes to its own value, so a page size of 15 hashes to 15.
     */
    override fun hashCode(): Int = reviewsPerPage.hashCode()

    override fun toString(): String =
        "Config(reviewsPerPage=$reviewsPerPage)"
}
