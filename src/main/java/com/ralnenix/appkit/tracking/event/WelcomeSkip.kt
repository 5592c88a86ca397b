package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * A user chooses to skip the welcome screen and go directly to the shop.
 */
@Serializable
data object WelcomeSkip : Interaction(
    category = "Onboarding",
    scenario = null,
    detail = "SkipToShop",
    label = null,
)
