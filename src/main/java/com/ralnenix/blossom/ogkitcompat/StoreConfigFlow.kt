/*
 * Wraps an upstream flow of nullable configurations so collectors get the default in place of each
 * null, by collecting upstream through a new StoreConfigCollector.
 */
package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoreConfigFlow(
    private val upstream: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : Flow<FeatureConfiguration?> {
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration?>) {
        // A separate wrapper is built for each collect call.
        upstream.collect(
            StoreConfigCollector(
                collector = collector, defaultConfiguration = defaultConfiguration,
            )
        )
    }
}
