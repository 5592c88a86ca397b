/*
 * Passes each upstream configuration on to a downstream collector and swaps nulls for a fixed
 * default, so downstream only ever gets non-null values. ConfigFlowFirst creates one of these for
 * each collection of its wrapped flow.
 */
package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.bottomNavigation.BottomNavigationFeatureConfig
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ConfigFlowFirstCollector(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        // The log line is written each time a null is replaced, so a flow that emits null
        // repeatedly logs repeatedly.
        val config = value ?: defaultConfiguration.also {
            Timber.i("Flow for ${BottomNavigationFeatureConfig::class} (including alternative names) emitting default instance")
        }
        collector.emit(config)
    }
}
