/*
 * Reads the consent state straight from the DataStore; this class keeps nothing in memory and
 * writes nothing.
 */
package com.ralnenix.ogkit.tracking.api.consent

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow

/**
 * Keeps the consent state on disk.
 */
class TrackingConsentLocalDataSource(val dataStore: DataStore<TrackingConsentState>) {
    val trackingConsentState: Flow<TrackingConsentState>
        get() = dataStore.data
}
