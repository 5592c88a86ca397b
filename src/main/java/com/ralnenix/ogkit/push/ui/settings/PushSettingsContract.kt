/*
 * Holds the state the push settings screen renders and the events it sends back; the fragment
 * collects State from the view model and posts Event instances to it.
 */
package com.ralnenix.ogkit.push.ui.settings

/** MVI contract for the Push Settings screen. */
class PushSettingsContract {
    data class State(
        val pushOptInState: Boolean,
        val showSystemPermissionRequest: Boolean,
        val showGoToSettingsDialog: Boolean,
        val pushId: String,
    )

    sealed interface Event {
        data class ChangePushOptInState(val newState: Boolean) : Event

        /**
         * didGrantPermission is nullable, so a dismissal can report no grant answer at all.
         */
        data class OnDismissSystemPermissionDialog(
            val didShowSystemDialog: Boolean,
            val didGrantPermission: Boolean?,
        ) : Event

        data object OnLegalClicked : Event

        data object OnMoreInformationClicked : Event
    }
}
