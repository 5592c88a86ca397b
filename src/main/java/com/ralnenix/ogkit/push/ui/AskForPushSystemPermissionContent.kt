/*
 * Picks one step of the notification permission flow on each composition, from three remembered
 * flags and the POST_NOTIFICATIONS state. Without opt-in, or with the permission granted, it
 * reports at once. Otherwise it launches the system request, whose result marks the prompt as
 * shown and brings up a dialog offering system settings; accepting that reports and opens
 * settings.
 */
package com.ralnenix.ogkit.push.ui

import android.Manifest

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState

/**
 * Does the content of The UI Logic of "ask for system push permission".
 *
 * @param optIn should be the opt in state.
 * @param onFinished should be invoked if the process is finished.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun AskForPushSystemPermission(optIn: Boolean, onFinished: ((loadingScreenSeen: Boolean, requiredSystemSettings: Boolean, permissionGranted: Boolean?) -> Unit)) {
    val context = LocalContext.current
    val requestTimestamp = remember { mutableLongStateOf(0L) }
    val didShowSystemPermission = remember { mutableStateOf(false) }
    val openSystemSettings = remember { mutableStateOf(false) }
    val notificationPermission = rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS) {
        // Runs on the request result whether the permission was granted or denied; a grant lets
        // the first branch match instead of the dialog.
        didShowSystemPermission.value = true
    }

    when {
        // Checked first, so a granted permission is reported even after the prompt or dialog flags
        // were set.
        !optIn || notificationPermission.status.isGranted ->
            AskForPushSystemPermissionCheck(onFinished, notificationPermission, didShowSystemPermission, openSystemSettings)
        openSystemSettings.value ->
            AskForPushSystemPermissionOpenSettings(onFinished, context, didShowSystemPermission, openSystemSettings)
        didShowSystemPermission.value ->
            LinkToSystemSettingsDialog { accepted ->
                if (accepted) {
                    openSystemSettings.value = true
                } else {
                    // Declining reports that system settings were not needed.
                    onFinished(didShowSystemPermission.value, false, notificationPermission.status.isGranted)
                }
            }
        else ->
            AskForPushSystemPermissionLaunch(notificationPermission, requestTimestamp)
    }
}
