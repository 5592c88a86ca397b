/*
 * Serializable product-detail config with serial name "StaticProductRecommendations". It pairs a
 * list of product id strings with an entry cap. Either field may be missing from input: the ids
 * then fall back to the companion's fixed list, and the cap falls back to Int.MAX_VALUE. Equality
 * compares both fields, and list order matters.
 */
package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("StaticProductRecommendations")
class StaticProductRecommendationsConfig(
    val productIds: List<String> = staticIds,
    val maxEntries: Int = Int.MAX_VALUE
) : ProductDetailComponentConfig {
    companion object {
        /**
         * Eleven fixed id strings that serve as the productIds default. Every config built with
         * that default holds this same list instance.
         */
        val staticIds = listOf(
            "1612365037",
            "1507200093",
            "100728091",
            "1611639625",
            "100737681",
            "1612362022",
            "105905042",
            "1611648614",
            "993325866",
            "1341318429",
            "1219166285"
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StaticProductRecommendationsConfig) return false
        if (productIds != other.productIds) return false
        if (maxEntries != other.maxEntries) return false
        return true
    }

    /**
     * Combines both fields with a multiplier of 31. For example, list hash h and maxEntries 5 give
     * 31*h + 5, and the result wraps on Int overflow.
     */
    override fun hashCode(): Int {
        var result = productIds.hashCode()
        result = 31 * result + maxEntries.hashCode()
        return result
    }

    override fun toString(): String =
        "Config(productIds=$productIds, maxEntries=$maxEntries)"
}
