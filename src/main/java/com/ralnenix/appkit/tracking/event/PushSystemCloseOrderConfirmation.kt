package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Decline counterpart of PushSystemConfirmOrderConfirmation; only the third argument differs.
 */
@Serializable
data object PushSystemCloseOrderConfirmation : Interaction(
	"PushOptIn",
	"OrderConfirmation",
	"Decline",
	null,
)
