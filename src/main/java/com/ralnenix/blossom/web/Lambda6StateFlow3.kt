/*
 * Makes a nullable configuration flow non-null for its collectors by handing every upstream value
 * to a collector that substitutes the default.
 */
package com.ralnenix.blossom.web

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class Lambda6StateFlow3(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : Flow<FeatureConfiguration> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
    	// Each collect call wraps the downstream collector anew and collects the upstream from the
    	// start.
    	upstream.collect(Lambda6StateFlow3Collector(collector, defaultConfiguration))
    }
}
