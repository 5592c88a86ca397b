package com.ralnenix.ogkit.base

import android.app.Activity
import android.content.Intent
import java.lang.ref.WeakReference

class ActivityListener {
  val _activities = ArrayList<TaskActivity>()

  @Suppress("unused")
  val currentActivity: WeakReference<Activity>?
    get() = _activities.lastOrNull()?.activityReference

  /**
   * Starts [activityClass] from the current activity; [result] is the caller's handler of what the
   * started activity reports.
   */
  fun <T> launch(activityClass: Class<out Activity>, launchFlag: LaunchFlag, result: (T) -> Unit) {
    val activity = currentActivity?.get() ?: return
    activity.startActivity(Intent(activity, activityClass).addFlags(launchFlag.intentFlags))
  }

  /** Finishes every listed activity that meets [condition]. */
  fun finishIf(condition: (Activity) -> Boolean) {
    _activities.mapNotNull { it.activity }.filter(condition).forEach { it.finish() }
  }

  enum class LaunchFlag(val intentFlags: Int) {
    REUSE_EXISTING_TASK(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
  }

  class TaskActivity(activity: Activity) {
    val taskId = activity.taskId
    val activityReference = WeakReference(activity)
    val activity: Activity? get() = activityReference.get()
  }
}
