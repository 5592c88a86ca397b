package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * The previousScreen value records Homepage as the origin, while screenName names the Inbox
 * target.
 */
@Serializable
data object OpenInboxHome : Interaction(
    screenName = "Inbox",
    elementName = "Icon",
    previousScreen = "Homepage",
)
