// Stand-in for Inbox of the Airship SDK's message center, which is not served here (a push
// service): only the members the app calls. There is no server, so the inbox stays empty and a
// fetch reports failure.
package com.urbanairship.messagecenter

class Inbox internal constructor() {

    val user: User = User()

    private val listeners = mutableListOf<InboxListener>()

    /** The messages in the inbox, newest first. */
    val messages: List<Message> get() = emptyList()

    fun getMessage(messageId: String?): Message? = messages.firstOrNull { it.messageId == messageId }

    fun fetchMessages(callback: FetchMessagesCallback?) {
        callback?.onFinished(false)
    }

    fun markMessagesRead(messageIds: Set<String>) {}

    fun deleteMessages(messageIds: Set<String>) {}

    fun addListener(listener: InboxListener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    fun removeListener(listener: InboxListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    fun interface FetchMessagesCallback {
        fun onFinished(success: Boolean)
    }
}
