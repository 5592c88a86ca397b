package com.ralnenix.ogkit.base.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits a value only if [windowDurationMillis] have passed since the last emitted one; values in
 * between are dropped.
 */
fun <T> Flow<T>.throttleFirst(windowDurationMillis: Long): Flow<T> = flow {
    var windowStart: Long? = null
    collect { value ->
        val now = System.currentTimeMillis()
        val start = windowStart
        if (start == null || now - start >= windowDurationMillis) {
            windowStart = now
            emit(value)
        }
    }
}
