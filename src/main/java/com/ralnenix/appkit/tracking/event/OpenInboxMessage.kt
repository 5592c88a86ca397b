package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Shares screenName Inbox with DeleteInboxMessage; only elementName SelectMessage distinguishes
 * them.
 */
@Serializable
data object OpenInboxMessage : Interaction(
    screenName = "Inbox",
    elementName = "SelectMessage",
)
