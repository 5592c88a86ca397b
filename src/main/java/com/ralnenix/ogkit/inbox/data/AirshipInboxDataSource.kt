package com.ralnenix.ogkit.inbox.data

import com.ralnenix.ogkit.airship.AirshipProvider
import com.ralnenix.ogkit.airship.messageCenter
import com.urbanairship.messagecenter.Inbox
import com.urbanairship.messagecenter.InboxListener
import com.urbanairship.messagecenter.MessageCenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import com.urbanairship.messagecenter.Message as AirshipMessage

/**
 * The message center inbox of Airship. Its messages are read once Airship has taken off and again
 * on every inbox update.
 */
class AirshipInboxDataSource(
    private val airshipProvider: AirshipProvider,
    coroutineScope: CoroutineScope,
) {
    /** Blocks until Airship has taken off. */
    val inbox: Inbox get() = airshipProvider.messageCenter.inbox

    val messages: StateFlow<List<AirshipMessage>> = airshipProvider.takenOffAirshipFlow
        .flatMapLatest {
            val inbox = MessageCenter.shared().inbox
            callbackFlow {
                val listener = InboxListener { trySend(inbox.messages) }
                inbox.addListener(listener)
                send(inbox.messages)
                awaitClose { inbox.removeListener(listener) }
            }
        }
        .stateIn(coroutineScope, SharingStarted.Eagerly, emptyList())

    /** Fetches the messages from Airship; true when the fetch succeeded. */
    suspend fun fetchMessages(): Boolean {
        airshipProvider.takenOffAirshipFlow.first()
        return suspendCancellableCoroutine { continuation ->
            MessageCenter.shared().inbox.fetchMessages { success -> continuation.resume(success) }
        }
    }
}
