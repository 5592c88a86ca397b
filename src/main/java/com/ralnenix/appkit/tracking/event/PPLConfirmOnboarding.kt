package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * The detail Okay marks confirming the layer, versus Close in the PPLClose events.
 */
@Serializable
data object PPLConfirmOnboarding : Interaction(
    category = "PushInfoLayer",
    scenario = "Onboarding",
    detail = "Okay",
    label = null,
)
