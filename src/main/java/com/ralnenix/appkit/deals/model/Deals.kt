/*
 * Pairs a nullable list of deals, serialized with LossyListSerializer, with start and end Instant
 * values from kotlinx-datetime.
 */
package com.ralnenix.appkit.deals.model

import com.ralnenix.kotlinx.serialization.LossyListSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
data class Deals(
    @Serializable(with = LossyListSerializer::class)
    val items: List<Deal>?,
    val startDate: Instant,
    val endDate: Instant,
)
