package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Same screen and element as the other PPLClose events; previousScreen alone marks Onboarding.
 */
@Serializable
data object PPLCloseOnboarding : Interaction(
    screenName = "PushInfoLayer",
    elementName = "Close",
    previousScreen = "Onboarding",
)
