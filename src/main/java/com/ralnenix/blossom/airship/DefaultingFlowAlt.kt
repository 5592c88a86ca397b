/*
 * Exposes a nullable FeatureConfiguration flow as non-null, with DefaultingCollectorAlt replacing
 * each null emission by the given default.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultingFlowAlt(
    private val source: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        // Each collect call builds a new wrapper around its own collector.
        source.collect(DefaultingCollectorAlt(collector, defaultConfiguration))
    }
}
