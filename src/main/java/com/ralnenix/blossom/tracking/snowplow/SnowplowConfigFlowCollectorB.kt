/*
 * Forwards nullable configurations to a non-null collector, replacing null with the shared
 * fallback instance every time.
 */
package com.ralnenix.blossom.tracking.snowplow

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

@Suppress("unused")
class SnowplowConfigFlowCollectorB(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val fallback: FeatureConfiguration
): FlowCollector<FeatureConfiguration?> {

    override suspend fun emit(value: FeatureConfiguration?) {
        // Because fallback is evaluated only when value is null, forwarded real values produce no
        // log line.
        collector.emit(value ?: fallback.also{
            Timber.i("Flow for ${SnowplowFeatureConfig::class} (including alternative names) emitting default instance")
        })
    }
}
