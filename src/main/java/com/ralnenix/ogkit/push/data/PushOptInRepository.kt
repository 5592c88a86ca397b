/*
 * Merges the user's saved push opt-in choice with the system opt-in state. pushOptInFlow combines
 * the DataStore record with a system check that is re-read on resume and on configuration changes.
 * setPushOptInState saves the choice with a timestamp and the app version, then checks the system
 * state.
 */
package com.ralnenix.ogkit.push.data

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import java.time.Instant
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class PushOptInRepository(
    val localDataSource: PushOptInLocalDataSource,
    val systemDataSource: PushSystemDataSource
) {

    /**
     * A new flow is built on every read, and it emits only after both the stored state and a
     * system check have produced a value.
     */
    val pushOptInFlow: Flow<PushOptInState> get() {
        val remoteConfig = localDataSource
            .dataStore.data

        val lifecycleOwner = systemDataSource.processLifecycleOwner
        // Emits each time the app process reaches the resumed state
        val appIsResumedFlow = callbackFlow {
            // flowWithLifecycle restarts this block each time the process reaches RESUMED, so each
            // resume gives one Unit, and awaitClose keeps the flow open between resumes.
            send(Unit)
            awaitClose()
        }.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.RESUMED)

        // Re-reads the system opt in state on resume and on configuration changes
        val systemOptInFlow = combine(appIsResumedFlow, systemDataSource.configurationFlow) { _, configuration ->
            configuration
        }.map { systemDataSource.getPushSystemOptInState() }

        // A null hasOptedIn counts as opted in, so null with false gives false and null with true
        // gives true.
        val combine =
            combine(remoteConfig, systemOptInFlow, transform = { t: SavedPushOptInState, t2: Boolean ->
                val combinedOptInState = (t.hasOptedIn ?: true) && t2
                PushOptInState(
                    hasOptedIn = t.hasOptedIn,
                    lastChangeTimeStamp = t.lastChangeTimeStamp?.let { Instant.ofEpochMilli(it) },
                    lastChangeBundleVersion = t.lastChangeBundleVersion,
                    systemOptIn = t2,
                    combinedOptInState = combinedOptInState
                )
            })
        return combine
    }

    suspend fun setPushOptInState(optIn: Boolean): OptInChangeResult {

        // The choice is saved before the permission check, so it stays saved even when the result
        // is SYSTEM_PERMISSION_MISSING.
        localDataSource.dataStore.updateData {
            val now = Instant.now(localDataSource.clock)

            // longVersionCode is available only from API 28, so older devices widen the int
            // versionCode instead.
            val version = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                localDataSource.context.getPackageInfo().longVersionCode
            } else {
                @Suppress("DEPRECATION")
                localDataSource.context.getPackageInfo().versionCode.toLong()
            }
            SavedPushOptInState(optIn, now.toEpochMilli(), version)
        }

        // Only opting in checks the system state, and opting out always returns SUCCESS.
        if (optIn) {
            val systemPermission = systemDataSource.getPushSystemOptInState()
            if (!systemPermission) {
                return OptInChangeResult.SYSTEM_PERMISSION_MISSING
            }
        }
        return OptInChangeResult.SUCCESS
    }
}
