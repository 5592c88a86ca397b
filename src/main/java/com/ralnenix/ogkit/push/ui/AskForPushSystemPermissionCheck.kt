package com.ralnenix.ogkit.push.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted

/**
 * Reports the permission status of "ask for system push permission" via [onFinished].
 *
 * @param onFinished is needed for knowing when the flow finished.
 * @param notificationPermission should be the notification permission.
 * @param didShowSystemPermission should be the system permission
 * @param openSystemSettings should be the open system settings.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun AskForPushSystemPermissionCheck(onFinished: ((loadingScreenSeen: Boolean, requiredSystemSettings: Boolean, permissionGranted: Boolean?) -> Unit), notificationPermission: PermissionState, didShowSystemPermission: MutableState<Boolean>, openSystemSettings: MutableState<Boolean>) {
    // Keyed on Unit, so the result is reported once when this branch enters composition, not on
    // every recomposition. The values are read when the effect starts.
    LaunchedEffect(Unit) {
        // The permission result is always a known Boolean here, unlike the null sent when the
        // settings are opened.
        onFinished(didShowSystemPermission.value, openSystemSettings.value, notificationPermission.status.isGranted)
    }
}
