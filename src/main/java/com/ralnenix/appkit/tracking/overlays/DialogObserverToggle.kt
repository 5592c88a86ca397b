/*
 * Starts or stops the dialog observer by registering or unregistering its activity lifecycle
 * callbacks on the application; isObserving stops a repeated start from registering twice.
 */
package com.ralnenix.appkit.tracking.overlays

internal class DialogObserverToggle(private val tracking: ScreenOverlayTracking) {

    fun toggle(observing: Boolean) {
        if (observing) {
            tracking.dialogObserver
                ?.takeIf { observer -> !observer.isObserving }
                ?.apply {
                    isObserving = true
                    application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
                }
        } else {
            // Stopping skips the isObserving check and always unregisters.
            tracking.dialogObserver
                ?.apply {
                    application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
                    isObserving = false
                }
        }
    }
}
