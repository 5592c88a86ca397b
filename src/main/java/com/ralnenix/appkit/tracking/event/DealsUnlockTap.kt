package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * The Tap counterpart of DealsUnlockShake, with identical screen and element values.
 */
@Serializable
data object DealsUnlockTap : Interaction(
    screenName = "Deals",
    elementName = "Unlock",
    interactionType = "Tap",
)
