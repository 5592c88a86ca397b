package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * The scenario records Homepage as the origin, while the category names the Inbox target.
 */
@Serializable
data object OpenInboxHome : Interaction(
    category = "Inbox",
    scenario = "Homepage",
    detail = "Icon",
    label = null,
)
