/*
 * Locks each resumed activity except the fullscreen web viewer to portrait, as an activity
 * lifecycle callback.
 */
package com.ralnenix.blossom.ogkitcompat

import android.app.Activity
import android.content.pm.ActivityInfo
import com.ralnenix.ogkit.base.util.SimpleActivityLifecycleCallbacks
import com.ralnenix.ogkit.web.webview.fullscreen.WebFullscreenViewActivity
import timber.log.Timber

class SetPortraitOrientation : SimpleActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        // The fullscreen web viewer is skipped and keeps whatever orientation it requests.
        if (activity is WebFullscreenViewActivity) {
            return
        }
        try {
            activity.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            // Any exception from the setter is only logged, so the resume goes on unchanged.
            Timber.w("Failed to set portrait orientation for activity: ${activity.javaClass.canonicalName}")
        }
    }
}
