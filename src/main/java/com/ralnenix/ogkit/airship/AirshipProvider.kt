/*
 * Exposes the Airship instance as a shared flow: because sharing starts eagerly, the provider
 * registers for Airship's ready callback as soon as it is created, and the single emitted instance
 * is replayed to every later collector.
 */
package com.ralnenix.ogkit.airship

import com.urbanairship.UAirship
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class AirshipProvider(scope: CoroutineScope) {
    val takenOffAirshipFlow = flow {
        // Resumes once Airship has taken off
        val airship = suspendCancellableCoroutine<UAirship> { continuation ->
            UAirship.shared(object : UAirship.OnReadyCallback {
                override fun onAirshipReady(airship: UAirship) {
                    continuation.resume(airship)
                }
            })
        }
        emit(airship)
    }.shareIn(scope, SharingStarted.Eagerly, replay = 1)
}
