package com.ralnenix.ogkit.push.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState

/**
 * Launches the system permission request of "ask for system push permission".
 *
 * @param notificationPermission should be the notification permission.
 * @param requestTimestamp should be the timestamp.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun AskForPushSystemPermissionLaunch(notificationPermission: PermissionState, requestTimestamp: MutableLongState) {
    // Launched once per entry into this branch. The request callback leaves the branch by setting
    // the shown flag.
    LaunchedEffect(Unit) {
        // Records when the request started, just before the system dialog appears.
        requestTimestamp.longValue = System.currentTimeMillis()
        notificationPermission.launchPermissionRequest()
    }
}
