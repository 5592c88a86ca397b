package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Confirm counterpart of PushSystemCloseScreenViews; only the third argument differs.
 */
@Serializable
data object PushSystemConfirmScreenViews : Interaction(
	"PushOptIn",
	"ScreenViews",
	"Confirm",
	null,
)
