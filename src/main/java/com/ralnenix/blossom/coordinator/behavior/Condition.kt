package com.ralnenix.blossom.coordinator.behavior

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What triggers a [Behavior]. */
@Serializable
sealed interface Condition {
    /** Met on the [count]-th app start. */
    @Serializable
    @SerialName("appStarts")
    data class AppStarts(val count: Int) : Condition {
        fun isMet(n: Int): Boolean = n == count
    }

    /** Met on the [count]-th screen view. */
    @Serializable
    @SerialName("screenViews")
    data class ScreenViews(val count: Int) : Condition {
        fun isMet(n: Int): Boolean = n == count
    }

    /** Met when the web bridge call [name] arrives. */
    @Serializable
    @SerialName("webBridgeCall")
    data class WebBridgeCall(val name: String) : Condition {
        fun isMet(name: String): Boolean = this.name == name
    }
}

