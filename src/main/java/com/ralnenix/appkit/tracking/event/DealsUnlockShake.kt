package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Shares category and detail with DealsUnlockTap; only the label tells the two apart.
 */
@Serializable
data object DealsUnlockShake : Interaction(
    category = "Deals",
    scenario = null,
    detail = "Unlock",
    label = "Shake",
)
