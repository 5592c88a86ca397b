/*
 * Wraps a downstream configuration collector so that a null value is replaced by a fixed default
 * before it is passed on, and each substitution is logged.
 */
package com.ralnenix.blossom.promobanner

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ConfigCollector1Alt(
    private val collector: FlowCollector<FeatureConfiguration?>,
    private val defaultConfiguration: FeatureConfiguration,
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        var result = value
        // Non-null values pass through unchanged, so the downstream collector never receives null.
        if (result == null) {
            result = defaultConfiguration
            Timber.i("Flow for ${PromoBannerFeatureConfiguration::class} (including alternative names) emitting default instance")
        }
        collector.emit(result)
    }
}
