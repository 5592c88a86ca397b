package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * The Tap counterpart of DealsUnlockShake, with identical category and detail values.
 */
@Serializable
data object DealsUnlockTap : Interaction(
    category = "Deals",
    scenario = null,
    detail = "Unlock",
    label = "Tap",
)
