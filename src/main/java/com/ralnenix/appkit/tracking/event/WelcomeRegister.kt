package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * A user chooses to register whilst going through the welcome screen.
 */
@Serializable
data object WelcomeRegister : Interaction(
    category = "Onboarding",
    scenario = null,
    detail = "Register",
    label = null,
)
