package com.ralnenix.ogkit.base.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Pairs every value with the one before it, as (previous, current); the first value is paired
 * with null.
 */
fun <T> Flow<T>.combineWithPreviousValue(): Flow<Pair<T?, T>> = flow {
    var previous: T? = null
    collect { value ->
        emit(previous to value)
        previous = value
    }
}

/**
 * Emits 0 first, so combining counters need not wait for a first real count.
 */
fun Flow<Int>.withInitialValue(): Flow<Int> = flow {
    emit(0)
    emitAll(this@withInitialValue)
}
