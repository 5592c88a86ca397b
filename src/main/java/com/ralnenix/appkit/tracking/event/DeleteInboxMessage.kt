package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * No interactionType is given, so Interaction's default value for it applies.
 */
@Serializable
data object DeleteInboxMessage : Interaction(
    screenName = "Inbox",
    elementName = "DeleteMessage",
)
