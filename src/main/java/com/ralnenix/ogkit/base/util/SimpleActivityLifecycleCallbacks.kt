/*
 * Gives every ActivityLifecycleCallbacks method an empty body, so an implementing class compiles
 * while overriding just the events it cares about. The platform still calls every method, and the
 * ones not overridden do nothing.
 */
package com.ralnenix.ogkit.base.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * [Application.ActivityLifecycleCallbacks] with empty defaults, so implementers override only the
 * callbacks they need.
 */
interface SimpleActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
