/*
 * Gives a flow that emits a single Unit, then suspends until its collector cancels.
 */
package com.ralnenix.ogkit.base.util

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal fun getAppIsResumedFlow(): Flow<Unit> = callbackFlow {
    trySend(Unit)
    awaitClose {}
}
