/*
 * A constant Interaction in the Navigation category for selecting the Cart tab, with no scenario.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.CartBottomNavigationEntry")
data object CartBottomNavigationEntry : Interaction(
    category = "Navigation",
    scenario = null,
    detail = "SelectTab",
    label = "Cart",
)
