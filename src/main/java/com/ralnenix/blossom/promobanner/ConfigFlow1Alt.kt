/*
 * Wraps an upstream configuration flow so that its collectors see the default configuration
 * wherever the upstream emits null.
 */
package com.ralnenix.blossom.promobanner

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfigFlow1Alt(
    private val flow: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : Flow<FeatureConfiguration?> {
    /**
     * Each collect builds a fresh ConfigCollector1Alt around the caller's collector and collects
     * the upstream flow again, so collections share no state.
     */
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration?>) =
        flow.collect(
            ConfigCollector1Alt(collector, defaultConfiguration),
        )
}
