package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wrap a given flow of [FeatureConfiguration] and emit the [defaultConfiguration] instead if null is emitted.
 * @param flow flow of [FeatureConfiguration] to wrap
 * @param defaultConfiguration instance of [FeatureConfiguration] to emit instead of null values
 */
class ConfigFlowSecond(
    private val flow: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration> {
    /**
     * Every collection wraps the upstream in a new collector, so each collector re-runs the
     * upstream flow. Nulls are replaced, not dropped, so emission count and order match the
     * upstream.
     */
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        flow.collect(ConfigFlowSecondCollector(collector, defaultConfiguration))
    }
}
