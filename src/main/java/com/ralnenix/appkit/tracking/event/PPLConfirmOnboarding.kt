package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * The elementName Okay marks confirming the layer, versus Close in the PPLClose events.
 */
@Serializable
data object PPLConfirmOnboarding : Interaction(
    screenName = "PushInfoLayer",
    elementName = "Okay",
    previousScreen = "Onboarding",
)
