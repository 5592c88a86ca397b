/*
 * Keeps the ActivityListener's activity collection in step with the app's activity lifecycle. App
 * Startup runs create once, after Koin is ready. On each resume the activity's old entry is
 * replaced by a fresh TaskActivity, and entries leave on a finishing pause or on destroy.
 */
package com.ralnenix.ogkit.base

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.ralnenix.ogkit.base.koin.KoinInitializer
import com.ralnenix.ogkit.base.util.SimpleActivityLifecycleCallbacks
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ActivityListenerInitializer : Initializer<Unit>, KoinComponent {
    override fun create(context: Context) {
        val activityListener = get<ActivityListener>()
        val application = context.applicationContext as Application
        application.registerActivityLifecycleCallbacks(object : SimpleActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {
                // Dropping a finishing activity on pause removes it before onDestroy, which can
                // arrive much later. Paused activities that are not finishing stay listed.
                if (activity.isFinishing) {
                    activityListener._activities.removeAll { it.activity == activity  }
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                activityListener._activities.removeAll { it.activity == activity }
            }

            override fun onActivityResumed(activity: Activity) {
                activityListener._activities.run {
                    // Removing first keeps at most one entry per activity when it resumes again.
                    removeAll { it.activity == activity }
                    add(ActivityListener.TaskActivity(activity))
                }
            }
        })
    }

    /**
     * Listing KoinInitializer makes App Startup run it first, so the get call in create can
     * resolve ActivityListener.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf(KoinInitializer::class.java)
    }
}
