/*
 * Wraps a flow of possibly missing feature configurations so that collectors always receive a
 * configuration, with the default used in place of null.
 */
package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfigFlow(
    private val flow: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        // Each upstream value passes through DefaultingCollector, which swaps in the default for
        // null.
        flow.collect(DefaultingCollector(collector, defaultConfiguration))
    }
}
