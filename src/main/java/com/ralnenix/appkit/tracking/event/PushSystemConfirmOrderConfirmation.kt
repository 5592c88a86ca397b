package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Confirm counterpart of PushSystemCloseOrderConfirmation; only the third argument differs.
 */
@Serializable
data object PushSystemConfirmOrderConfirmation : Interaction(
	"PushOptIn",
	"OrderConfirmation",
	"Confirm",
	null,
)
