package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * A user chooses to login whilst going through the welcome screen.
 */
@Serializable
data object WelcomeLogin : Interaction(
    category = "Onboarding",
    scenario = null,
    detail = "Login",
    label = null,
)
