package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Second argument is "PromotionWebBridge", matching PushSystemConfirmWebBridge and
 * PPLConfirmWebBridge.
 */
@Serializable
data object PushSystemCloseWebBridge : Interaction(
	"PushOptIn",
	"PromotionWebBridge",
	"Decline",
	null,
)
