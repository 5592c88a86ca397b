package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Unlike the Deals events, the label here holds the tab value Home rather than a gesture.
 */
@Serializable
data object HomeBottomNavigationEntry : Interaction(
    category = "Navigation",
    scenario = null,
    detail = "SelectTab",
    label = "Home",
)
