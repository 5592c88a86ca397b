/*
 * Forwards each upstream configuration to the wrapped collector, putting the default configuration
 * in its place when a value is null.
 */
package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ConfigFlowCollector(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        collector.emit(
            value ?: defaultConfiguration.apply {
                Timber.i(
                    "Flow for ${AdjustTrackingFeatureConfiguration::class} (including " +
                            "alternative names) emitting default instance")
            }
        )
    }
}
