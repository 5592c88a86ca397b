package com.ralnenix.ogkit.inbox.ui

import com.ralnenix.ogkit.inbox.nativeMessage.data.NativeMessageModel
import com.urbanairship.messagecenter.Message

/**
 * UI state for individual Inbox message screen.
 */
internal sealed interface InboxMessageUIState {

    /**
     * A UI state for inbox message data
     *
     * @property nativeMessageModel Inbox message object with all displayable info
     */
    data class NativeMessage(
        val nativeMessageModel: NativeMessageModel,
    ) : InboxMessageUIState

    /**
     * A UI state for web view inbox message
     *
     * @param message individual message from server side via SDK
     * */
    data class WebView(
        val message: Message,
    ) : InboxMessageUIState
}
