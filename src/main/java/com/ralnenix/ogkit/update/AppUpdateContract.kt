package com.ralnenix.ogkit.update

import android.app.Activity
import android.net.Uri

/**
 * Events flow into the update logic and effects flow out. Both are sealed, so a when over them
 * must cover every case.
 */
interface AppUpdateContract {

    sealed interface Event {
        /**
         * Requests an in-app update started from the given activity.
         *
         * @property activity the Android activity object
         * @property requestCode the request code of the update flow
         */
        data class OnPerformInAppUpdate(val activity: Activity, val requestCode: Int = 1) : Event

        /** The update button was tapped. */
        data object OnUpdateSelected : Event
    }

    sealed interface Effect {
        /**
         * Launches an intent for the given URI.
         *
         * @property uri the URI to open
         */
        data class LaunchIntentForUri(val uri: Uri) : Effect

        /** Asks the screen to start the in-app update, which needs its activity. */
        data object TriggerInAppUpdate : Effect
    }

    /** The texts of the update screen. */
    data class State(
        val title: FallbackStringResource,
        val text: FallbackStringResource,
        val buttonUpdateText: FallbackStringResource,
    )
}
