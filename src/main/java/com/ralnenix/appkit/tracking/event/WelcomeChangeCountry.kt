package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Change chosen country whilst going through the welcome screen.
 */
@Serializable
data object WelcomeChangeCountry : Interaction(
    category = "Onboarding",
    scenario = null,
    detail = "CountryChange",
    label = null,
)
