package com.ralnenix.blossom.coordinator

import androidx.datastore.core.DataStore
import kotlinx.serialization.Serializable

/** The stored number of app starts. */
@Serializable
data class PersistableEventCount(val count: Int = 0)

/** The stored number of screen views per behavior id. */
@Serializable
data class ScreenViewCounts(val counts: Map<String, Int> = emptyMap())

/** Counts app starts across launches. */
class AppStartCounter(private val dataStore: DataStore<PersistableEventCount>) {
    /** Adds one start and returns the new count, 1 for the first start. */
    suspend fun incrementCount(): Int = dataStore.updateData { it.copy(count = it.count + 1) }.count
}

/** Counts screen views separately for each behavior. */
class ScreenViewCounter(private val dataStore: DataStore<ScreenViewCounts>) {
    /** Adds one view for [behaviorId] and returns its new count. */
    suspend fun incrementCount(behaviorId: String): Int =
        dataStore.updateData {
            it.copy(counts = it.counts + (behaviorId to (it.counts[behaviorId] ?: 0) + 1))
        }.counts.getValue(behaviorId)
}
