/*
 * Defines serializable action types; the navigation variant passes its stored URL to a given
 * navigator when executed.
 */
package com.ralnenix.blossom.coordinator.behavior

import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface Action {
    /**
     * Encoded under the "navigation" type name when serialized polymorphically.
     */
    @Serializable
    @SerialName("navigation")
    data class Navigation(private val url: String) : Action {
        fun execute(navigator: Navigator) {
            navigator.navigate(url)
        }
    }
}
