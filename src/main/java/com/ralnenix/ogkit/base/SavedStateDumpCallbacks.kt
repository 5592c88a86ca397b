/*
 * Activity callbacks store each saved-state Bundle in the initializer's map under a weak activity
 * key, then log and drop that entry when the activity stops.
 */
package com.ralnenix.ogkit.base

import android.app.Activity
import android.os.Bundle
import com.ralnenix.ogkit.base.util.SimpleActivityLifecycleCallbacks
import java.lang.ref.WeakReference
import timber.log.Timber

private class SavedStateDumpCallbacks(private val initializer: SavedInstanceStateDumpInitializer) : SimpleActivityLifecycleCallbacks {
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // WeakReference keeps identity equality, so each save adds a new entry rather than
        // replacing an older one.
        initializer.savedStates[WeakReference(activity)] = outState
    }

    override fun onActivityStopped(activity: Activity) {
        // Matches entries by referent, then removes and logs only the first match.
        initializer.savedStates.entries.find { it.key.get() == activity }?.let {
            val state = it.value
            initializer.savedStates.remove(it.key)
            Timber.d("${activity.javaClass.simpleName}.onSaveInstanceState: ${dumpRec("", 0, state)}")
        }
    }
}
