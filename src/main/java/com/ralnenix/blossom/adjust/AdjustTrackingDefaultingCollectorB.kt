/*
 * Wraps a downstream collector of non-null configurations and relays every incoming value to it,
 * replacing a null with the configured default before emitting.
 */
package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class AdjustTrackingDefaultingCollectorB(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration,
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        val sourceConfiguration = if (value == null) {
            Timber.i("Flow for ${AdjustTrackingFeatureConfiguration::class} (including alternative names) emitting default instance")
            defaultConfiguration
        } else {
            value
        }
        // This call suspends until the downstream emit returns, and any exception it throws
        // propagates back to the source.
        collector.emit(sourceConfiguration)
    }
}
