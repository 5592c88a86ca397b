/*
 * Forwards each nullable configuration to a non-null collector, replacing null with the fallback;
 * its log line names BaseUrlFeatureConfiguration as the type being defaulted.
 */
package com.ralnenix.blossom.tracking.snowplow

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

@Suppress("unused")
class SnowplowConfigStateCollectorC(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val fallback: FeatureConfiguration
): FlowCollector<FeatureConfiguration?> {

    override suspend fun emit(value: FeatureConfiguration?) {
        // The log text differs from the Snowplow-named collectors because it interpolates
        // BaseUrlFeatureConfiguration's class, and it is written only when null triggers the
        // fallback.
        collector.emit(value ?: fallback.also{
            Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
        })
    }
}
