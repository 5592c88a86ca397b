/*
 * Serializable purchase payload with an optional net value and items, defaulting empty.
 */
package com.ralnenix.ogkit.tracking.api

import kotlinx.serialization.Serializable

@Serializable
data class PurchaseCompletedNetData(
    val netValue: String? = null,
    val items: List<PurchaseCompletedItem> = emptyList(),
)
