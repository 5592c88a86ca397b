/*
 * Singleton serializable Interaction event with fixed values "PushInfoLayer", "ScreenViews",
 * "Okay" and null.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

@Serializable
data object PPLConfirmScreenViews : Interaction(
	"PushInfoLayer",
	"ScreenViews",
	"Okay",
	null,
)
