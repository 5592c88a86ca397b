/*
 * Bridges a nullable configuration flow to a collector of non-null configurations. Each null is
 * swapped for the stored default and each real value is forwarded unchanged.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

public class DefaultingConfigStateFlowCollector(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration,
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        val configuration =
            value
                ?: defaultConfiguration.also {
                    // Logged only when the default stands in for a null value.
                    Timber.i(
                        "Flow for ${AssortmentFeatureConfiguration::class} (including alternative names) emitting default instance",
                    )
                }
        // The wrapped collector therefore never receives null.
        collector.emit(configuration)
    }
}
