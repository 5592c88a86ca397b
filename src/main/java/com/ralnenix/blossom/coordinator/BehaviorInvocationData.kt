package com.ralnenix.blossom.coordinator

import kotlinx.serialization.Serializable

/**
 * Serializable map storing invocation statistics for [Behavior]s. The key is the behaviors id, the value is the
 * [InvocationData].
 */
@Serializable
data class BehaviorInvocationData(
   val invocations: Map<String, InvocationData> = emptyMap(),
)
