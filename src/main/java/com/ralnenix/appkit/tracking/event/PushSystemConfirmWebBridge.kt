package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Confirm counterpart of PushSystemCloseWebBridge; only the third argument differs.
 */
@Serializable
data object PushSystemConfirmWebBridge : Interaction(
	"PushOptIn",
	"PromotionWebBridge",
	"Confirm",
	null,
)
