/*
 * An Interaction for the bra fitting guide's Info detail whose scenario names the current step.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * For example, currentStep 3 gives the scenario "Step 3".
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.BraFittingGuideInfo")
data class BraFittingGuideInfo(
    val currentStep: Int,
) : Interaction(
    category = "BraFittingGuide",
    scenario = "Step $currentStep",
    detail = "Info",
    label = null,
)
