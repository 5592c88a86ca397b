package com.ralnenix.blossom.search.ui

import kotlinx.serialization.Serializable

/**
 * A product suggestion's formatted price; [discounted] shows it as a sale price.
 */
@Serializable
data class Price(
    val amount: String,
    val discounted: Boolean = false,
)
