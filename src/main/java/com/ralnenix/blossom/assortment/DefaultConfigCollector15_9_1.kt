/*
 * Adapts a collector of generic feature configurations to receive assortment configurations,
 * substituting the stored default for every null value it is given.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class DefaultConfigCollector15_9_1(
    private val collector: FlowCollector<FeatureConfiguration?>,
    private val defaultInlined: AssortmentFeatureConfiguration
) : FlowCollector<AssortmentFeatureConfiguration?> {
    override suspend fun emit(value: AssortmentFeatureConfiguration?) {
        // The run block is evaluated only on null, so each log line means the default was sent,
        // and nothing null is ever forwarded from here.
        collector.emit(
            (value ?: run {
                Timber.i("Flow for ${AssortmentFeatureConfiguration::class} (including alternative names) emitting default instance")
                defaultInlined
            }) as FeatureConfiguration?)
    }
}
