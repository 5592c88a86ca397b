/*
 * Exposes a nullable configuration source as a non-null flow: each collect call collects the
 * source through a collector that puts the default in place of null values.
 */
package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AdjustTrackingDefaultingFlow(
    private val source: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        source.collect(AdjustTrackingDefaultingCollector(collector, defaultConfiguration))
    }
}
