// Stand-in for Message of the Airship SDK's message center (a push service): only the members the
// app reads.
package com.urbanairship.messagecenter

import java.util.Date

class Message(
    val messageId: String,
    val title: String,
    val subtitle: String?,
    val sentDate: Date,
    val isRead: Boolean,
    val messageBodyUrl: String,
    val extras: Map<String, String>,
)
