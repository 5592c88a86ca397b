/*
 * Serializable pairing of a kotlinx-datetime Instant with Offers values keyed by string.
 */
package com.ralnenix.appkit.xadeal.model

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
internal data class LocalOffersHolder(
    val timestamp: Instant,
    val offers: Map<String, Offers>
)
