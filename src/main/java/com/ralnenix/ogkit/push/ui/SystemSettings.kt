package com.ralnenix.ogkit.push.ui

import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * Opens the system's notification settings of this app.
 */
internal fun Context.openSystemSettings() {
    startActivity(
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
