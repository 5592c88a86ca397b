/*
 * Sits between an upstream flow of nullable configurations and a downstream collector that accepts
 * only non-null values, replacing each null with a fixed default and logging when it does so.
 */
package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.onboarding.OnboardingFeatureConfig
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

// Emits the default configuration in place of a missing one
class DefaultingCollector(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        collector.emit(
            value ?: defaultConfiguration.also {
                Timber.i("Flow for ${OnboardingFeatureConfig::class} (including alternative names) emitting default instance")
            }
        )
    }
}
