/*
 * Turns a flow of nullable feature configurations into a non-null one: each collect call collects
 * the upstream through a new ConfigFlowCollector, which swaps nulls for the default.
 */
package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfigFlow(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration> {

    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        upstream.collect(
            ConfigFlowCollector(
            collector,
            defaultConfiguration
            )
        )
    }
}
