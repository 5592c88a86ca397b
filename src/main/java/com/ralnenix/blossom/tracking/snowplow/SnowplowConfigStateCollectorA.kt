/*
 * Passes each configuration to a downstream collector that rejects nulls, substituting the
 * fallback whenever null arrives so downstream always receives some instance.
 */
package com.ralnenix.blossom.tracking.snowplow

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

@Suppress("unused")
class SnowplowConfigStateCollectorA(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val fallback: FeatureConfiguration
): FlowCollector<FeatureConfiguration?> {

    override suspend fun emit(value: FeatureConfiguration?) {
        // The info log is attached to the fallback branch only, marking when defaults are emitted.
        collector.emit(value ?: fallback.also{
            Timber.i("Flow for ${SnowplowFeatureConfig::class} (including alternative names) emitting default instance")
        })
    }
}
