package com.ralnenix.blossom.base.accessibility

import kotlinx.serialization.Serializable

/**
 * The user's motion (animation) choice, stored as JSON. Defaults: no motion sheet to show, motion on.
 */
@Serializable
data class MotionOptions(
    val shouldShowBottomSheet: Boolean = false,
    val motionEnabled: Boolean = true,
)
