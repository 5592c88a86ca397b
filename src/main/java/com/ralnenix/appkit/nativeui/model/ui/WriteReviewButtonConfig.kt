/*
 * Serializable reviews-component config with serial name "WriteReviewButton" that holds one URL
 * string. The field has no default, so decoding input that lacks writeReviewUrl fails. Equality
 * and hash follow the string.
 */
package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("WriteReviewButton")
class WriteReviewButtonConfig(
    val writeReviewUrl: String
) : ProductReviewsComponentConfig {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WriteReviewButtonConfig) return false
        if (writeReviewUrl != other.writeReviewUrl) return false
        return true
    }

    override fun hashCode(): Int = writeReviewUrl.hashCode()

    override fun toString(): String =
        "Config(writeReviewUrl=$writeReviewUrl)"
}
