package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Shares screen and element with DealsUnlockTap; only interactionType tells the two apart.
 */
@Serializable
data object DealsUnlockShake : Interaction(
    screenName = "Deals",
    elementName = "Unlock",
    interactionType = "Shake",
)
