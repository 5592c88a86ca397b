package com.ralnenix.ogkit.base

import android.app.Activity
import java.lang.ref.WeakReference

class ActivityListener {
  val _activities = ArrayList<TaskActivity>()

  @Suppress("unused")
  val currentActivity: WeakReference<Activity>?
    get() = _activities.lastOrNull()?.activityReference

  class TaskActivity(activity: Activity) {
    val taskId = activity.taskId
    val activityReference = WeakReference(activity)
  }
}
