/*
 * Presents a nullable configuration flow as a non-null one: each collect call wraps the downstream
 * collector in a new ConfigStateFlowAltCollector, so nulls reach it as the default.
 */
package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfigStateFlowAlt(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration> {

    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        upstream.collect(
            ConfigStateFlowAltCollector(
            collector,
            defaultConfiguration
            )
        )
    }
}
