/*
 * Serializable pairing of a kotlinx-datetime Instant with Campaign values keyed by string.
 */
package com.ralnenix.appkit.xadeal.model

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
internal data class LocalCampaignsHolder(
    val timestamp: Instant,
    val campaigns: Map<String, Campaign>
)
