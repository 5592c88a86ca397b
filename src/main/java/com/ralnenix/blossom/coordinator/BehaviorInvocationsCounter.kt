package com.ralnenix.blossom.coordinator

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import kotlinx.serialization.Serializable

/** How often a behavior ran and when it last ran ([lastInvocation] in epoch milliseconds). */
@Serializable
data class InvocationData(
    val count: Int = 0,
    val lastInvocation: Long = 0,
)

/** Stores the [InvocationData] of each behavior by its id. */
class BehaviorInvocationsCounter(private val dataStore: DataStore<BehaviorInvocationData>) {

    suspend fun getInvocationData(behaviorId: String): InvocationData =
        dataStore.data.first().invocations[behaviorId] ?: InvocationData()

    /** Counts one more run of [behaviorId], now. */
    suspend fun trackInvocation(behaviorId: String) {
        dataStore.updateData { data ->
            val current = data.invocations[behaviorId] ?: InvocationData()
            data.copy(
                invocations = data.invocations + (behaviorId to InvocationData(
                    count = current.count + 1,
                    lastInvocation = System.currentTimeMillis(),
                )),
            )
        }
    }
}
