package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * The scenario is PromotionWebBridge; only this field separates it from the other
 * Close events.
 */
@Serializable
data object PPLCloseWebBridge : Interaction(
    category = "PushInfoLayer",
    scenario = "PromotionWebBridge",
    detail = "Close",
    label = null,
)
