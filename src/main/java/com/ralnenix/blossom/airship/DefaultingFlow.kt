/*
 * Turns a nullable source flow into a non-null one by collecting it through a DefaultingCollector
 * that substitutes the default.
 */
package com.ralnenix.blossom.airship

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultingFlow<T>(
    private val source: Flow<T?>,
    private val defaultConfiguration: T
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(DefaultingCollector(collector, defaultConfiguration))
    }
}
