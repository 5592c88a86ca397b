/*
 * Swaps null FeatureConfiguration values for a fixed default before forwarding them downstream,
 * passing non-null values through unchanged and logging each time the default is used.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class DefaultingCollectorAlt(
    private val downstream: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        // The also block returns the default itself, so logging adds no change to what is emitted.
        downstream.emit(value ?: defaultConfiguration.also { Timber.i("Flow for ${AirshipTrackingFeatureConfiguration::class} (including alternative names) emitting default instance") })
    }
}
