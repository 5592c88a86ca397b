/*
 * Sits between an upstream flow of nullable configurations and one downstream collector. It passes
 * non-null values on unchanged, and for each null it emits the default configuration and logs an
 * info line.
 */
package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class AdjustConfigStateFlowCollector(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {

    override suspend fun emit(value: FeatureConfiguration?) {
        collector.emit(
            value ?: defaultConfiguration.also {
                Timber.i("Flow for ${AdjustTrackingFeatureConfiguration::class} (including alternative names) emitting default instance")
            }
        )
    }
}
