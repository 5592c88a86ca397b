/*
 * Wraps a Flow so that each collection routes upstream values through a ConfigStateFlowCollector
 * built with the given FeatureConfiguration.
 */
package app

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfigStateFlow(private val flow: Flow<Any>, private val configuration: FeatureConfiguration) :
    Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(ConfigStateFlowCollector(collector, configuration))
    }

}
