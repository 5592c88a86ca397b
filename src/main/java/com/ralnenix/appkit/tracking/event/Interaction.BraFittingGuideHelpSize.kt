/*
 * A constant Interaction for the bra fitting guide's SizeHelp detail, passing null for both
 * scenario and label.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.BraFittingGuideHelpSize")
data object BraFittingGuideHelpSize : Interaction(
    category = "BraFittingGuide",
    scenario = null,
    detail = "SizeHelp",
    label = null,
)
