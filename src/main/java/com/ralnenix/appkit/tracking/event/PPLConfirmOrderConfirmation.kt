package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * The Okay counterpart of PPLCloseOrderConfirmation, with the same scenario.
 */
@Serializable
data object PPLConfirmOrderConfirmation : Interaction(
    category = "PushInfoLayer",
    scenario = "OrderConfirmation",
    detail = "Okay",
    label = null,
)
