package com.ralnenix.blossom.settings.ui

/**
 * Screen state and user events as closed sealed sets, so when-expressions over them can be
 * exhaustive.
 */
sealed interface SettingsContract {

    sealed interface State {
        data object Loading : State

        /**
         * The defaults give no snackbar and no permission request, so a plain Success needs only
         * nodes.
         */
        data class Success(
            val nodes: List<Node>,
            val snackbarMessage: String? = null,
            /** If true, the system push-permission dialog should be requested. */
            val requestPushPermission: Boolean = false,
        ) : State
    }

    sealed interface Event {
        /** The user tapped the version row. */
        data object VersionInfoClick : Event

        data object OpenOss : Event

        data object DeleteSearchHistory : Event

        /** The user toggled the reduced-motion switch. */
        data class ToggleMotionOption(val newMotionState: Boolean) : Event

        data class AnnounceForA11y(val message: String) : Event

        /** The user toggled the push-notifications switch. */
        data class TogglePushNotifications(val newOptInState: Boolean) : Event

        /** Result of the push-permission request. */
        data class PushPermissionRequested(
            val didShowSystemDialog: Boolean,
            private val didOpenSystemSettings: Boolean,
            val didGrantPermission: Boolean?,
        ) : Event
    }
}
