/*
 * Gives the same null-to-default wrapping as ConfigFlow but through ConfigStateFlowCollector;
 * every collect call collects the upstream again with a fresh collector.
 */
package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfigStateFlow(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : Flow<FeatureConfiguration> {

    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        upstream.collect(ConfigStateFlowCollector(collector, defaultConfiguration))
    }
}
