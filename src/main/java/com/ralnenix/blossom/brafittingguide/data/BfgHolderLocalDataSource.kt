/*
 * Wraps two data stores for the bra fitting guide: one for the answers given so far, one for the
 * last loaded config. Reads are flows. Writes either replace a whole value or merge single
 * answers.
 */
package com.ralnenix.blossom.brafittingguide.data

import androidx.datastore.core.DataStore
import com.ralnenix.blossom.brafittingguide.entities.BraCategory
import com.ralnenix.blossom.brafittingguide.entities.BraFit
import com.ralnenix.blossom.brafittingguide.entities.SelectionProgress
import kotlinx.coroutines.flow.Flow

/** Keeps the guide's selection progress and the last loaded config on the device. */
class BfgHolderLocalDataSource(
    private val bfgDataStore: DataStore<SelectionProgress>,
    private val bfgConfigStore: DataStore<BraFittingGuideConfig?>,
) {
    fun getBfgProgress(): Flow<SelectionProgress> = bfgDataStore.data

    /**
     * The value is nullable, so readers must handle a missing config.
     */
    fun getBfgConfig(): Flow<BraFittingGuideConfig?> = bfgConfigStore.data

    suspend fun storeBfgConfig(config: BraFittingGuideConfig) {
        bfgConfigStore.updateData { config }
    }

    /**
     * Overwrites any earlier progress completely, unlike storeBfgProgress.
     */
    suspend fun initializeBfgProgress(progress: SelectionProgress) {
        bfgDataStore.updateData { progress }
    }

    /** Replaces only the values given, keeping the others. */
    suspend fun storeBfgProgress(
        underbustSize: String?,
        cupSize: String?,
        underbustFit: BraFit?,
        cupFit: BraFit?,
        category: BraCategory?,
    ) {
        // A null argument keeps the stored value, so this call cannot clear a field. For example,
        // passing only cupSize "C" changes the cup and keeps the stored underbust size.
        bfgDataStore.updateData {
            it.copy(
                underbustSize = underbustSize ?: it.underbustSize,
                cupSize = cupSize ?: it.cupSize,
                underbustFit = underbustFit ?: it.underbustFit,
                cupFit = cupFit ?: it.cupFit,
                category = category ?: it.category,
            )
        }
    }
}
