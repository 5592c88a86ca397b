/*
 * Describes a price as an integer value and a currency string, plus a nullable old value and
 * nullable range and discount flags.
 */
package com.ralnenix.appkit.deals.model

import kotlinx.serialization.Serializable

@Serializable
data class Price(
    val value: Int,
    val oldValue: Int?,
    val currency: String,
    val priceRange: Boolean?,
    val discounted: Boolean?,
)
