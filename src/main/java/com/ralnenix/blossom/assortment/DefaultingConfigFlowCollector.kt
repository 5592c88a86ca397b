/*
 * Adapts a downstream collector of non-null configurations so it can collect a nullable
 * configuration flow. Each null value is replaced by the fixed default before it is forwarded, and
 * non-null values pass through unchanged.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

public class DefaultingConfigFlowCollector(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration,
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        val configuration =
            value
                ?: defaultConfiguration.also {
                    // Runs only on the null branch, so each defaulted emission logs exactly one
                    // info entry.
                    Timber.i(
                        "Flow for ${AssortmentFeatureConfiguration::class} (including alternative names) emitting default instance",
                    )
                }
        collector.emit(configuration)
    }
}
