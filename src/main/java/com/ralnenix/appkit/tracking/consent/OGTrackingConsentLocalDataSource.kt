/*
 * Exposes the consent state stored in a DataStore as a flow.
 */
package com.ralnenix.appkit.tracking.consent

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow

/**
 * Keeps the consent state on disk.
 */
class OGTrackingConsentLocalDataSource(val dataStore: DataStore<OGTrackingConsentState>) {
    /**
     * Returns dataStore.data on each access.
     */
    val trackingConsentState: Flow<OGTrackingConsentState>
        get() = dataStore.data
}
