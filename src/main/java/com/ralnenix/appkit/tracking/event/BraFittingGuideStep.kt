/*
 * Screen-view tracking event for the bra fitting guide; step 3 produces the second argument "Step
 * 3".
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ConsistentCopyVisibility keeps copy() internal, matching the internal constructor.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.View.Screen.BraFittingGuideStep")
@ConsistentCopyVisibility
data class BraFittingGuideStep internal constructor(val step: Int) : View.Screen(PageType.BraFittingGuide, "Step $step")
