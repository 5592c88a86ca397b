/*
 * Declares showing a toast for a message id in an activity, short or long.
 */
package com.ralnenix.blossom.promobanner

import android.app.Activity

interface ToastProvider {
    fun showToast(activity: Activity, messageId:Int, length: ToastLength)

    enum class ToastLength {
        SHORT,
        LONG,
    }
}
