/*
 * Bridges a nullable configuration flow to a collector that needs non-null values. Present values
 * pass through, while a null is replaced by the default and recorded in an info log naming the
 * base URL configuration class.
 */
package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class BaseUrlConfigStateFlowSecondCollector(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {

    override suspend fun emit(value: FeatureConfiguration?) {
        collector.emit(
            value ?: defaultConfiguration.also {
                Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
            }
        )
    }
}
