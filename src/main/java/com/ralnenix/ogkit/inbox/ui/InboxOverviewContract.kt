package com.ralnenix.ogkit.inbox.ui

/**
 * Overview screen contract. OnResume is the only event and EmptyInbox the only state.
 */
interface InboxOverviewContract {
    sealed interface Event {
        data object OnResume : Event
    }

    sealed interface State {
        data class EmptyInbox(
            val showPushOptIn: Boolean,
            val showSystemPermissionDialog: Boolean
        ): State
    }
}
