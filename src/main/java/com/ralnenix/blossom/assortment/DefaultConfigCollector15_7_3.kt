/*
 * Adapts a collector of generic feature configurations to receive base-URL configurations,
 * swapping each null value for a fixed default before forwarding it downstream.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class DefaultConfigCollector15_7_3(
    private val collector: FlowCollector<FeatureConfiguration?>,
    private val defaultInlined: BaseUrlFeatureConfiguration
) : FlowCollector<BaseUrlFeatureConfiguration?> {
    override suspend fun emit(value: BaseUrlFeatureConfiguration?) {
        // The run block is evaluated only for a null value, so the info log marks each default
        // substitution, and the wrapped collector never receives null through this path.
        collector.emit(
            (value ?: run {
                Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
                defaultInlined
            }) as FeatureConfiguration?)
    }
}
