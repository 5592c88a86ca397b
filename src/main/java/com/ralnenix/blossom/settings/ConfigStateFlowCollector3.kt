package com.ralnenix.blossom.settings

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Collector which emits the configuration from the value, or the fallback if the value is null, to the given collector.
 */
class ConfigStateFlowCollector3<T : FeatureConfiguration>(
    private val collector: FlowCollector<FeatureConfiguration>,
    private val defaultConfiguration: T
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The type is checked only here: null selects the default, and any
        // non-FeatureConfiguration value throws ClassCastException.
        val config = value as FeatureConfiguration? ?: run {
            Timber.i("Flow for ${SettingsFeatureConfiguration::class} (including alternative names) emitting default instance")
            defaultConfiguration
        }
        // Emits one non-null configuration per upstream value.
        collector.emit(config)
    }
}
