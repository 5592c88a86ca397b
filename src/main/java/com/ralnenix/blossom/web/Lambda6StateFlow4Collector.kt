/*
 * Sits between a nullable configuration upstream and a downstream collector, forwarding each value
 * in order and unchanged when it is present.
 */
package com.ralnenix.blossom.web

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.bottomNavigation.BottomNavigationFeatureConfig
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

// Passes configurations on, replacing a missing one with the default instance.
class Lambda6StateFlow4Collector(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration,
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        var configuration: FeatureConfiguration? = value
		if (configuration == null) {
			configuration = defaultConfiguration
			// An info-level log line is written for each null received. It names
			// BottomNavigationFeatureConfig whatever type the default actually has.
			Timber.i("Flow for ${BottomNavigationFeatureConfig::class} (including alternative names) emitting default instance")
		}

		// The call suspends until the downstream collector has handled the value.
		collector.emit(configuration)
    }
}
