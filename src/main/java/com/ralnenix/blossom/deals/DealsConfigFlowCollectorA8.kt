/*
 * Forwards each nullable configuration to a non-null collector, swapping every null for the
 * supplied fallback and logging the substitution under CopyCodeBannerFeatureConfiguration.
 */
package com.ralnenix.blossom.deals

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class DealsConfigFlowCollectorA8(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val fallback: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {
    // Missing configurations are replaced by the default instance
    override suspend fun emit(value: FeatureConfiguration?) {
        // This returns only once the downstream emit returns, so this adapter adds no buffering
        // and its suspension passes straight through.
        collector.emit(
            value ?: fallback.also {
                Timber.i("Flow for ${CopyCodeBannerFeatureConfiguration::class} (including alternative names) emitting default instance")
            }
        )
    }
}
