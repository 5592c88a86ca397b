package com.ralnenix.ogkit.base.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Maps every value with [transform] into a StateFlow collected eagerly in [scope]; until the first
 * value arrives it holds [initialValue], mapped the same way.
 */
fun <T, R> Flow<T>.stateMap(scope: CoroutineScope, initialValue: T, transform: (T) -> R): StateFlow<R> =
    map(transform).stateIn(scope, SharingStarted.Eagerly, transform(initialValue))
