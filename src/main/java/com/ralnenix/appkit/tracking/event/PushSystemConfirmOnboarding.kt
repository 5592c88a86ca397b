package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Confirm counterpart of PushSystemCloseOnboarding; only the third argument differs.
 */
@Serializable
data object PushSystemConfirmOnboarding : Interaction(
	"PushOptIn",
	"Onboarding",
	"Confirm",
	null,
)
