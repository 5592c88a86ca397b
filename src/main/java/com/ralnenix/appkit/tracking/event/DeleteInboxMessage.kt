package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Scenario and label are null; Interaction has no defaults for them.
 */
@Serializable
data object DeleteInboxMessage : Interaction(
    category = "Inbox",
    scenario = null,
    detail = "DeleteMessage",
    label = null,
)
