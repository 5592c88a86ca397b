package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Same category and detail as the other PPLClose events; the scenario alone marks ScreenViews.
 */
@Serializable
data object PPLCloseScreenViews : Interaction(
    category = "PushInfoLayer",
    scenario = "ScreenViews",
    detail = "Close",
    label = null,
)
