package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Confirm counterpart of PushSystemCloseAccount; the pair differs only in "Confirm" versus
 * "Decline".
 */
@Serializable
data object PushSystemConfirmAccount : Interaction(
	"PushOptIn",
	"Account",
	"Confirm",
	null,
)
