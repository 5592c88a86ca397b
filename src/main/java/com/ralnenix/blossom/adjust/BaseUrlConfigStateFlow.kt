/*
 * Turns a flow of possibly null configurations into a non-null flow. Each collect wraps the
 * caller's collector so that nulls become the default configuration.
 */
package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BaseUrlConfigStateFlow(
    private val flow: Flow<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration> {

    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        // A new wrapper per collect call gives each collector its own instance.
        flow.collect(
            BaseUrlConfigStateFlowCollector(collector, defaultConfiguration)
        )
    }
}
