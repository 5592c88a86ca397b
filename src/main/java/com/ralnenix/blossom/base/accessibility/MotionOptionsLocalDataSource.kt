/*
 * Exposes the stored motion options as a flow. Updates change only the motion flag and keep
 * shouldShowBottomSheet as stored.
 */
package com.ralnenix.blossom.base.accessibility

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow

/**
 * Reads and writes [MotionOptions] in their data store.
 */
class MotionOptionsLocalDataSource(private val dataStore: DataStore<MotionOptions>) {

    val motionOptions: Flow<MotionOptions> = dataStore.data

    suspend fun updateMotionOption(motionEnabled: Boolean) {
        dataStore.updateData { it.copy(motionEnabled = motionEnabled) }
    }
}
