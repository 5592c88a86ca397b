package com.ralnenix.blossom.search.ui

import kotlinx.serialization.Serializable

/**
 * A search item: a keyword, a category or a product, each with its own URL.
 * Serialized polymorphically as a sealed hierarchy.
 */
@Serializable
sealed interface SearchItem {
    val url: String

    /**
     * A search keyword item.
     */
    @Serializable
    data class Keyword(
        override val url: String,
        val label: String,
        val category: String = "",
    ) : SearchItem

    /**
     * A search category item.
     */
    @Serializable
    data class Category(
        override val url: String,
        val name: String,
        val parent: String = "",
    ) : SearchItem

    /**
     * A product item with brand, image and price.
     */
    @Serializable
    data class Product(
        override val url: String,
        val name: String,
        val brand: String = "",
        val imageUrl: String = "",
        val price: Price,
    ) : SearchItem
}
