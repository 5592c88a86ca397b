package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Decline counterpart of PushSystemConfirmScreenViews; only the third argument differs.
 */
@Serializable
data object PushSystemCloseScreenViews : Interaction(
	"PushOptIn",
	"ScreenViews",
	"Decline",
	null,
)
