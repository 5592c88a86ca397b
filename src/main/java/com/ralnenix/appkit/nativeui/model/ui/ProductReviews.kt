package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class ProductReviews {

    /**
     * writeReviewUrl and allReviewsUrl have no defaults, so decoding fails when either is absent.
     * Rounding reuses ProductRating's enum, so both components accept the same values.
     */
    @Serializable
    @SerialName("ProductReviews")
    data class Config(
        /**
         * A URL to write a review for the product.
         */
        val writeReviewUrl: String,

        /**
         * A URL to access all reviews for the product.
         */
        val allReviewsUrl: String,

        /**
         * Configures how the product rating should be rounded.
         */
        val ratingRounding: ProductRating.Config.Rounding = ProductRating.Config.Rounding.HALF,

        /**
         * The amount of reviews that should be shown.
         */
        val reviewCount: Int = 6,
    ) : ProductDetailComponentConfig
}
