package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Flow that forwards the configurations of an upstream flow, emitting the default configuration
 * where upstream emits *null*.
 *
 * @param defaultConfiguration the default Configuration to emit if upstream emits *null*.
 */
internal class ConfigStateFlow3Flow1(
    private val upstream: Flow<Any?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<Any?>
{
    /**
     * Each collect call wraps its collector anew, so upstream runs once per subscriber and values
     * arrive in upstream order.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ConfigStateFlow3Collector1(collector, defaultConfiguration))
    }
}
