/*
 * Adapts a flow of nullable feature configurations so collectors see only non-null values.
 * Upstream values are forwarded in order, with the constructor's default put in place of each
 * null.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

import timber.log.Timber

class ConfigStateFlowWithDefault(
    private val flow: Flow<FeatureConfiguration?>,
    private val default: FeatureConfiguration
) : Flow<FeatureConfiguration> {

    /**
     * Collecting this flow collects the wrapped flow anew for each collector.
     */
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        flow.collect {
            collector.emit(
                value = it ?: default.also {
                    // Logs once for each null replaced by the default.
                    Timber.i("Flow for ${AirshipTrackingFeatureConfiguration::class} (including alternative names) emitting default instance")
                }
            )
        }
    }
}
