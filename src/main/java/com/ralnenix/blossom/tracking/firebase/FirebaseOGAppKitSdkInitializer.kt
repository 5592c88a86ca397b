/*
 * Attaches the Firebase backend to the shared tracker, then forwards each configuration emission
 * to it as a Firebase service config that carries only the enabled flag.
 */
package com.ralnenix.blossom.tracking.firebase

import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.services.OGTrackingServiceId
import com.ralnenix.appkit.tracking.services.firebase.FirebaseConfig
import com.ralnenix.appkit.tracking.services.firebase.FirebaseAnalytics
import com.ralnenix.blossom.base.PostCreate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

public class FirebaseOGAppKitSdkInitializer(
    private val tracking: OGTracking,
    private val firebase: FirebaseAnalytics,
    private val configFlow: Flow<OGFirebaseTrackingFeatureConfiguration>,
    private val coroutineScope: CoroutineScope,
) : PostCreate {

    override fun onPostCreate() {
        // Runs before collection starts, so the backend is attached before the first config update
        // reaches the tracker.
        tracking.configureFirebaseAnalytics(firebase)
        // Collection lives in the injected scope until that scope is cancelled.
        configFlow
            .onEach { config ->
                tracking.onUpdateConfig(OGTrackingServiceId.Firebase, FirebaseConfig(emptyList(), emptyList(), config.isEnabled))
            }
            .launchIn(coroutineScope)
    }
}
