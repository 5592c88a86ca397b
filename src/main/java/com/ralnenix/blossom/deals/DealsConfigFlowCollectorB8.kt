/*
 * Bridges a nullable configuration flow into a collector that accepts only non-null values, using
 * the given fallback wherever upstream emits null.
 */
package com.ralnenix.blossom.deals

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class DealsConfigFlowCollectorB8(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val fallback: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {
    // Missing configurations are replaced by the default instance
    override suspend fun emit(value: FeatureConfiguration?) {
        collector.emit(
            value ?: fallback.also {
                // This logs once for each null received, not once for each flow, so repeated nulls
                // repeat the message.
                Timber.i("Flow for ${CopyCodeBannerFeatureConfiguration::class} (including alternative names) emitting default instance")
            }
        )
    }
}
