package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * The Okay counterpart of PPLCloseOrderConfirmation, with the same previousScreen value.
 */
@Serializable
data object PPLConfirmOrderConfirmation : Interaction(
    screenName = "PushInfoLayer",
    elementName = "Okay",
    previousScreen = "OrderConfirmation",
)
