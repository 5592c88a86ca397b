package com.ralnenix.blossom.adjust

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow

/**
 * Keeps the [TrackingIds] in the given [DataStore], so they outlive the process.
 */
class AdjustTrackingIdsRepository(
    private val dataStore: DataStore<TrackingIds>,
) {
    /**
     * The stored ids and every later change of them.
     */
    val trackingIds: Flow<TrackingIds> = dataStore.data

    /**
     * Replaces the stored ids by the result of [transform], applied to the current ones.
     */
    suspend fun updateTrackingIds(transform: (TrackingIds) -> TrackingIds) {
        dataStore.updateData { trackingIds -> transform(trackingIds) }
    }
}
