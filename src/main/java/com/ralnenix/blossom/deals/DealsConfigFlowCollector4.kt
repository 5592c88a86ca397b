/*
 * Adapts a flow of nullable configurations to a collector of non-null ones by forwarding each
 * value unchanged and substituting the constructor's fallback for every null.
 */
package com.ralnenix.blossom.deals

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class DealsConfigFlowCollector4(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val fallback: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {
    // Missing configurations are replaced by the default instance
    override suspend fun emit(value: FeatureConfiguration?) {
        collector.emit(
            value ?: fallback.also {
                // This runs only for a null value, because the right side of the elvis is
                // evaluated lazily.
                Timber.i("Flow for ${DealsFeatureConfiguration::class} (including alternative names) emitting default instance")
            }
        )
    }
}
