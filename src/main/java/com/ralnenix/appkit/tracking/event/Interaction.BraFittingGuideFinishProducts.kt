/*
 * A single fixed Interaction: category BraFittingGuide, detail Finish, label MatchingProducts, and
 * no scenario.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One shared instance whose fields are all constants.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.BraFittingGuideFinishProducts")
data object BraFittingGuideFinishProducts : Interaction(
    category = "BraFittingGuide",
    scenario = null,
    detail = "Finish",
    label = "MatchingProducts",
)
