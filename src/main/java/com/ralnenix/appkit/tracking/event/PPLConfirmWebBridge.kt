/*
 * Singleton serializable Interaction event with fixed values "PushInfoLayer",
 * "PromotionWebBridge", "Okay" and null.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

@Serializable
data object PPLConfirmWebBridge : Interaction(
	"PushInfoLayer",
	"PromotionWebBridge",
	"Okay",
	null,
)
