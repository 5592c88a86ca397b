package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Decline counterpart of PushSystemConfirmOnboarding; only the third argument differs.
 */
@Serializable
data object PushSystemCloseOnboarding : Interaction(
	"PushOptIn",
	"Onboarding",
	"Decline",
	null,
)
