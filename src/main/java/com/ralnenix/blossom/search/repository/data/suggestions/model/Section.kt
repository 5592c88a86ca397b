/*
 * Models one section of search suggestions as a sealed set of variants, each pairing an id with a
 * typed item list; the interface itself is decoded through SectionSerializer, and every item list
 * through LossyListSerializer.
 */
package com.ralnenix.blossom.search.repository.data.suggestions.model

import com.ralnenix.blossom.search.repository.data.suggestions.serializer.LossyListSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = SectionSerializer::class)
sealed interface Section {
    /**
     * Nullable in every variant, so callers must handle a missing list.
     */
    val items: List<Item>?

    @Serializable
    @SerialName("products")
    data class Products(
        val id: String,
        @Serializable(with = LossyListSerializer::class)
        override val items: List<Item.Product>?
    ) : Section

    @Serializable
    @SerialName("keywords")
    data class Keywords(
        val id: String,
        @Serializable(with = LossyListSerializer::class)
        override val items: List<Item.Keyword>?
    ) : Section

    @Serializable
    @SerialName("categories")
    data class Categories(
        val id: String,
        @Serializable(with = LossyListSerializer::class)
        override val items: List<Item.Category>?
    ) : Section

    @Serializable
    data class Unknown(
        val id: String? = "",
        @Serializable(with = LossyListSerializer::class)
        override val items: List<Item.Unknown>?,
    ) : Section
}
