package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Unlike the Deals events, interactionType here holds the tab value Home rather than a gesture.
 */
@Serializable
data object HomeBottomNavigationEntry : Interaction(
    screenName = "Navigation",
    elementName = "SelectTab",
    interactionType = "Home",
)
