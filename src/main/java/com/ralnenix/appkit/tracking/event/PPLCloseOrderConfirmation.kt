package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Same screen and element as the other PPLClose events; previousScreen alone marks
 * OrderConfirmation.
 */
@Serializable
data object PPLCloseOrderConfirmation : Interaction(
    screenName = "PushInfoLayer",
    elementName = "Close",
    previousScreen = "OrderConfirmation",
)
