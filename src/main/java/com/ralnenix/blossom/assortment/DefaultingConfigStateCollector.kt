/*
 * Lets a collector that takes only non-null configurations receive a nullable stream. Null values
 * become the fixed default, while real values are forwarded unchanged to the wrapped collector.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

public class DefaultingConfigStateCollector(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration,
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        val configuration =
            value
                ?: defaultConfiguration.also {
                    // Sits inside the fallback, so nothing is logged when a real value arrives.
                    Timber.i(
                        "Flow for ${AssortmentFeatureConfiguration::class} (including alternative names) emitting default instance",
                    )
                }
        collector.emit(configuration)
    }
}
