/*
 * Defines the serializable suggestion models: Keyword, Product, Category and Unknown implement the
 * sealed Item type, so a when over Item can cover every variant, while Price is not an Item and
 * appears only as Product.price. Several fields are decoded with the Lossy serializers in place of
 * the generated ones.
 */
package com.ralnenix.blossom.search.repository.data.suggestions.model

import com.ralnenix.blossom.search.repository.data.suggestions.serializer.LossyBooleanSerializer
import com.ralnenix.blossom.search.repository.data.suggestions.serializer.LossySerializer
import com.ralnenix.blossom.search.repository.data.suggestions.serializer.LossyStringSerializer
import kotlinx.serialization.Serializable

sealed interface Item {

    @Serializable
    data class Price(
        val value: Int? = 0,
        val currency: String? = "",
        @Serializable(with = LossyBooleanSerializer::class)
        val priceRange: Boolean?,
        @Serializable(with = LossyBooleanSerializer::class)
        val discounted: Boolean?,
    ) {
        object Lossy : LossySerializer<Price>(serializer())
    }

    @Serializable
    data class Keyword(
        val url: String? = "",
        val label: String? = "",
        @Serializable(with = LossyStringSerializer::class)
        val category: String? = ""
    ) : Item

    @Serializable
    data class Product(
        val url: String? = "",
        val name: String? = "",
        @Serializable(with = LossyStringSerializer::class)
        val brand: String?,
        @Serializable(with = LossyStringSerializer::class)
        val image: String?,
        @Serializable(with = Price.Lossy::class)
        val price: Price?,
    ) : Item

    @Serializable
    data class Category(
        val url: String? = "",
        val name: String? = "",
        @Serializable(with = LossyStringSerializer::class)
        val parent: String?
    ) : Item

    /**
     * Carries only url, so this model keeps no other field of the suggestion.
     */
    @Serializable
    data class Unknown(val url: String? = "") : Item
}
