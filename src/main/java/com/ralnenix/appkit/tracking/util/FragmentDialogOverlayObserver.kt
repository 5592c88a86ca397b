/*
 * Registers a fragment lifecycle listener bound to the overlay handler for each fragment activity
 * as it is created. Nothing here registers the callbacks with the application, and activities
 * created before registration never get a listener.
 */
package com.ralnenix.appkit.tracking.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ralnenix.appkit.tracking.overlays.OverlayHandler

/**
 * Reports the dialog fragments of every fragment activity to [overlayHandler], while
 * [activityLifecycleCallbacks] are registered with [application].
 */
internal class FragmentDialogOverlayObserver(
    val application: Application,
    private val overlayHandler: OverlayHandler,
) {
    var isObserving: Boolean = false

    val activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            // The cast skips activities that are not fragment activities. The true flag makes the
            // listener also see fragments in nested child fragment managers.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(
                    FragmentDialogOverlayObserverFragmentListener(overlayHandler),
                    true,
                )
            }

            override fun onActivityStarted(activity: Activity) = Unit

            override fun onActivityResumed(activity: Activity) = Unit

            override fun onActivityPaused(activity: Activity) = Unit

            override fun onActivityStopped(activity: Activity) = Unit

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

            override fun onActivityDestroyed(activity: Activity) = Unit
        }
}
