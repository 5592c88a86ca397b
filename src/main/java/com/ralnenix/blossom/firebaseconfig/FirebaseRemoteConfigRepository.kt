/*
 * Keeps the Firebase Remote Config values as a map of strings and records when they last changed.
 * Construction starts a fetch-and-activate and subscribes to real-time updates, which only call
 * activate; both tasks end in onComplete. On success it re-reads every value and emits a
 * timestamp; a failed task leaves both flows as they were.
 */
package com.ralnenix.blossom.firebaseconfig

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.firebase.remoteconfig.internal.FirebaseRemoteConfigValueImpl
import java.time.Clock
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber

/**
 * Connect the Firebase Remote Config Service to our architecture.
 */
class FirebaseRemoteConfigRepository(
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance(),
    private val clock: Clock = Clock.systemUTC(),
) : OnCompleteListener<Boolean> {

    /**
     * Seeded from the values already active on the device, so collectors get a map before any
     * fetch finishes.
     */
    private val _remoteConfigContents: MutableStateFlow<Map<String, String>> = MutableStateFlow(
        remoteConfig.all.toStringMap()
    )
    val remoteConfigContents: Flow<Map<String, String>> = _remoteConfigContents

    /**
     * Replay of one lets a late collector, such as the splash contributor, see the latest success;
     * nothing is emitted until a task succeeds.
     */
    private val _lastUpdated: MutableSharedFlow<Instant> = MutableSharedFlow(replay = 1)
    val lastUpdated: SharedFlow<Instant> = _lastUpdated.asSharedFlow()

    init {
        remoteConfig.fetchAndActivate().addOnCompleteListener(this)

        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                remoteConfig.activate().addOnCompleteListener(this@FirebaseRemoteConfigRepository)
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                Timber.e(error,"Failed to fetch and activate Firebase remote config.")
            }
        })
    }

    /**
     * Casts each value to the library's implementation class; any other value type would throw
     * ClassCastException.
     */
    private fun Map<String, FirebaseRemoteConfigValue>.toStringMap(): Map<String, String> =
        mapValues { (it.value as FirebaseRemoteConfigValueImpl).asString() }

    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            _remoteConfigContents.value = remoteConfig.all.toStringMap()
            _lastUpdated.tryEmit(clock.instant())
        }
    }
}
