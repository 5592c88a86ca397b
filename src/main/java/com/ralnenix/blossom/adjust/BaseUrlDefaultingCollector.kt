/*
 * Relays each value from a nullable configuration stream to a non-null collector, emitting the
 * supplied default in place of any null.
 */
package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class BaseUrlDefaultingCollector(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: FeatureConfiguration,
) : FlowCollector<FeatureConfiguration?> {
    override suspend fun emit(value: FeatureConfiguration?) {
        val sourceConfiguration = if (value == null) {
            Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
            defaultConfiguration
        } else {
            value
        }
        // Emits exactly once per incoming value, so the downstream receives as many items as the
        // source produces.
        collector.emit(sourceConfiguration)
    }
}
