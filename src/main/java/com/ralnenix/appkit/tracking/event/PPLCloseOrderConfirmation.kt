package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Same category and detail as the other PPLClose events; the scenario alone marks
 * OrderConfirmation.
 */
@Serializable
data object PPLCloseOrderConfirmation : Interaction(
    category = "PushInfoLayer",
    scenario = "OrderConfirmation",
    detail = "Close",
    label = null,
)
