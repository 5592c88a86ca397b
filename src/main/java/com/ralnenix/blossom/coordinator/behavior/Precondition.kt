package com.ralnenix.blossom.coordinator.behavior

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A state the app must be in for a [Behavior] to be considered at all. */
@Serializable
enum class Precondition {
    @SerialName("pushEnabled")
    PUSH_OPT_IN,

    @SerialName("pushDisabled")
    PUSH_OPT_OUT,
}
