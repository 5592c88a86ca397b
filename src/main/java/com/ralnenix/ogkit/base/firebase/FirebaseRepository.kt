package com.ralnenix.ogkit.base.firebase

import androidx.datastore.core.DataStore
import com.ralnenix.ogkit.base.configuration.features.FirebaseCrashReportingFeatureConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

class FirebaseRepository(
    loggingEnabledFlow: StateFlow<FirebaseCrashReportingFeatureConfiguration>,
    firebaseCoroutineScope: CoroutineScope,
    private val crashReportOptInStateDataStore: DataStore<CrashReportOptInState>,
) {
    /**
     * True only when crash reports are allowed and logging is enabled. Sharing starts at
     * construction, and later collectors get the latest value replayed.
     */
    val crashlyticsCollectionEnabledFlow = crashReportOptInStateDataStore
        .data
        .combine(loggingEnabledFlow) { state, loggingEnabled -> state.sendCrashReportsAllowed and loggingEnabled.isEnabled }
        .shareIn(
            scope = firebaseCoroutineScope,
            started = SharingStarted.Eagerly,
            replay = 1
        )

    init {
        // Starts collecting the opt-in state eagerly; the resulting state flow itself is not kept.
        crashReportOptInStateDataStore
            .data
            .map { it.sendCrashReportsAllowed }
            .stateIn(
                scope = firebaseCoroutineScope,
                started = SharingStarted.Eagerly,
                initialValue = true
            )
    }

    /**
     * Performance collection follows the same switch as Crashlytics collection.
     */
    val performanceCollectionEnabledFlow = crashlyticsCollectionEnabledFlow

    /**
     * Same condition, but as a state flow that reads true until both sources emit. The
     * loggingEnabledFlow combined here is the constructor parameter.
     */
    val loggingEnabledFlow = crashReportOptInStateDataStore
        .data
        .combine(loggingEnabledFlow) { state, loggingEnabled -> state.sendCrashReportsAllowed and loggingEnabled.isEnabled }
        .stateIn(
            scope = firebaseCoroutineScope,
            started = SharingStarted.Eagerly,
            initialValue = true
        )
}
