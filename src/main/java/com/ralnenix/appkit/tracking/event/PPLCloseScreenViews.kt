package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Same screen and element as the other PPLClose events; previousScreen alone marks ScreenViews.
 */
@Serializable
data object PPLCloseScreenViews : Interaction(
    screenName = "PushInfoLayer",
    elementName = "Close",
    previousScreen = "ScreenViews",
)
