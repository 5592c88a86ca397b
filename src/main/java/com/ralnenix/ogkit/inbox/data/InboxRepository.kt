/*
 * Derives the visible inbox from the data source's message flow and the feature config. Each new
 * pair of values is converted, filtered by age, has its expired messages deleted, and is sorted.
 * The result is shared eagerly and starts as an empty list. The unread count and lookups read this
 * same state, while refresh only starts a fetch, whose messages arrive through the data source's
 * flow.
 */
package com.ralnenix.ogkit.inbox.data

import com.ralnenix.ogkit.inbox.InboxFeatureConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import java.time.LocalDateTime
import java.time.ZoneId
import com.urbanairship.messagecenter.Message as AirshipMessage

/**
 * The inbox messages, newest first. Messages older than the configured number of days are left
 * out and deleted from the inbox.
 */
class InboxRepository(
    val dataSource: AirshipInboxDataSource,
    inboxFeatureConfig: Flow<InboxFeatureConfig>,
    coroutineScope: CoroutineScope,
) {
    val messages: StateFlow<List<Message>> = combine(dataSource.messages, inboxFeatureConfig) { messages, config ->
        val oldest = LocalDateTime.now().minusDays(config.deleteMessagesAfterDays.toLong())
        // With deleteMessagesAfterDays 30, a message sent 31 days ago is expired, and so is one
        // sent exactly at the cutoff, because it is not after it.
        val (kept, expired) = messages.map { it.toMessage() }.partition { it.date.isAfter(oldest) }
        if (expired.isNotEmpty()) dataSource.inbox.deleteMessages(expired.map { it.id }.toSet())
        kept.sortedByDescending { it.date }
    }.stateIn(coroutineScope, SharingStarted.Eagerly, emptyList())

    val unreadMessages: Flow<Int> = messages.map { messages -> messages.count { !it.isRead } }

    suspend fun refresh(): Boolean = dataSource.fetchMessages()

    /**
     * If the message is not in the kept list, this falls back to the raw data source list.
     */
    suspend fun findMessageById(id: String): Message? =
        messages.value.firstOrNull { it.id == id } ?: dataSource.messages.first().firstOrNull { it.messageId == id }?.toMessage()

    private fun AirshipMessage.toMessage() = Message(
        id = messageId,
        title = title,
        summary = subtitle.orEmpty(),
        date = LocalDateTime.ofInstant(sentDate.toInstant(), ZoneId.systemDefault()),
        isRead = isRead,
        trackingUrl = extras["trackingUrl"],
        trackingId = extras["trackingId"],
    )
}
