package com.ralnenix.ogkit.push.ui

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

/**
 * Opens the system settings of "ask for system push permission".
 *
 * @param onFinished is needed for knowing when the flow finished.
 * @param context should be the context
 * @param didShowSystemPermission should be the system permission.
 * @param openSystemSettings should be the open system settings.
 */
@Composable
fun AskForPushSystemPermissionOpenSettings(onFinished: ((loadingScreenSeen: Boolean, requiredSystemSettings: Boolean, permissionGranted: Boolean?) -> Unit), context: Context, didShowSystemPermission: MutableState<Boolean>, openSystemSettings: MutableState<Boolean>) {
    // Keyed on Unit, so the settings screen opens only once per entry into this branch.
    LaunchedEffect(Unit) {
        val y = didShowSystemPermission.value
        val x0 = openSystemSettings.value
        // Reported before leaving the app. The grant is unknown until the user returns from the
        // settings, hence null.
        onFinished(y, x0, null)

        context.openSystemSettings()
    }
}
