/*
 * Adapts a downstream collector of non-null configurations to accept nullable values. Non-null
 * values pass straight through, while null is swapped for the default and the swap is logged at
 * info level.
 */
package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class AdjustConfigStateFlowSecondCollector(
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
