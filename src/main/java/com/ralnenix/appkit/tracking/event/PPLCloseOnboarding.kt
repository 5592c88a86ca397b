package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Same category and detail as the other PPLClose events; the scenario alone marks Onboarding.
 */
@Serializable
data object PPLCloseOnboarding : Interaction(
    category = "PushInfoLayer",
    scenario = "Onboarding",
    detail = "Close",
    label = null,
)
