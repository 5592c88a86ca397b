/*
 * Declares the screen's events and states as sealed interfaces, so a when over them covers every
 * case without an else branch.
 */
package com.ralnenix.ogkit.inbox.ui

import com.ralnenix.ogkit.inbox.data.Message

/**
 * Overview screen contract: the events the screen sends and the states it shows.
 */
interface InboxOverviewContract {
    sealed interface Event {
        data object OnResume : Event
        data class OnMessageClicked(val message: Message) : Event
        data object OnDataPrivacyClicked : Event
        data object OnEnableNotificationsClicked : Event
        /**
         * didGrantPermission is nullable and kept separate from whether the system dialog was
         * shown.
         */
        data class OnSystemPermissionDialogDismissed(
            val didShowSystemDialog: Boolean,
            val didGrantPermission: Boolean?,
        ) : Event
    }

    sealed interface State {
        /**
         * Both flags are set independently, so the opt-in prompt and the system dialog can be
         * requested together.
         */
        data class EmptyInbox(
            val showPushOptIn: Boolean,
            val showSystemPermissionDialog: Boolean
        ): State

        data class InboxWithMessages(val messages: List<Message>) : State
    }
}
