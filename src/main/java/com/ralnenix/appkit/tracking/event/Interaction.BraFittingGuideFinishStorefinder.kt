/*
 * A fixed bra fitting guide Interaction with detail Finish, label Storefinder and no scenario.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only its label differs from BraFittingGuideFinishProducts.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.BraFittingGuideFinishStorefinder")
data object BraFittingGuideFinishStorefinder : Interaction(
    category = "BraFittingGuide",
    scenario = null,
    detail = "Finish",
    label = "Storefinder",
)
