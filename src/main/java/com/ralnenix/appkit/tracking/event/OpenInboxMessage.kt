package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Shares category Inbox with DeleteInboxMessage; only detail SelectMessage distinguishes them.
 */
@Serializable
data object OpenInboxMessage : Interaction(
    category = "Inbox",
    scenario = null,
    detail = "SelectMessage",
    label = null,
)
