/*
 * Wraps a downstream collector so that each null it receives is forwarded as the fixed default
 * instead, with a log line.
 */
package com.ralnenix.blossom.airship

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class DefaultingCollector<T>(
    private val downstream: FlowCollector<T>,
    private val defaultConfiguration: T
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // The elvis right side runs only for null, so non-null values skip the log.
        downstream.emit(value ?: defaultConfiguration.also { Timber.i("Flow for ${AirshipTrackingFeatureConfiguration::class} (including alternative names) emitting default instance") })
    }
}
