/*
 * Forwards each upstream configuration to a wrapped collector, replacing null with a fixed default
 * and writing an info log that names StoreFinderFeatureConfiguration whenever it does so.
 */
package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.blossom.storefinder.StoreFinderFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class StoreConfigCollector(
    private val collector: FlowCollector<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        // Non-null values pass on unchanged, so downstream never receives null through this
        // collector.
        val valueOrDefault = value ?: run {
            Timber.i("Flow for ${StoreFinderFeatureConfiguration::class} (including alternative names) emitting default instance")
            defaultConfiguration
        }
        collector.emit(valueOrDefault)
    }
}
