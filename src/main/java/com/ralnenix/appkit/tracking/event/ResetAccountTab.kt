package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Unlike the push events, the second argument is null and "Account" goes fourth.
 */
@Serializable
data object ResetAccountTab : Interaction(
	"Navigation",
	null,
	"ResetTab",
	"Account",
)
