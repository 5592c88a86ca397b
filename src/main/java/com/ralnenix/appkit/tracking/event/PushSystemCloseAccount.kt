package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Decline counterpart of PushSystemConfirmAccount; the two differ only in the third argument.
 */
@Serializable
data object PushSystemCloseAccount : Interaction(
	"PushOptIn",
	"Account",
	"Decline",
	null,
)
