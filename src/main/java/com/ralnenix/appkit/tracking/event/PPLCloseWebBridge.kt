package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * The previousScreen value is PromotionWebBridge; only this field separates it from the other
 * Close events.
 */
@Serializable
data object PPLCloseWebBridge : Interaction(
    screenName = "PushInfoLayer",
    elementName = "Close",
    previousScreen = "PromotionWebBridge",
)
