/*
 * Turns a source of optional configurations into a flow that never emits null, by collecting the
 * source through AdjustTrackingDefaultingCollectorB, which swaps each null for the given default.
 */
package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AdjustTrackingDefaultingFlowB(
    private val source: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        source.collect(AdjustTrackingDefaultingCollectorB(collector, defaultConfiguration))
    }
}
