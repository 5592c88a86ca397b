/*
 * Immutable inbox entry with id, title, summary, timestamp, read flag and optional tracking URL
 * and tracking id.
 */
package com.ralnenix.ogkit.inbox.data

import java.time.LocalDateTime

public data class Message(
    public val id: String,
    public val title: String,
    public val summary: String,
    public val date: LocalDateTime,
    public val isRead: Boolean,
    public val trackingUrl: String?,
    public val trackingId: String?,
)
