/*
 * Forwards each value of a nullable configuration stream to a collector that accepts only non-null
 * values, substituting the fixed default for every null.
 */
package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class AdjustTrackingDefaultingCollector(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration,
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        // Only the null case writes a log line, and non-null values go downstream unchanged.
        val sourceConfiguration = if (value == null) {
            Timber.i("Flow for ${AdjustTrackingFeatureConfiguration::class} (including alternative names) emitting default instance")
            defaultConfiguration
        } else {
            value
        }
        collector.emit(sourceConfiguration)
    }
}
