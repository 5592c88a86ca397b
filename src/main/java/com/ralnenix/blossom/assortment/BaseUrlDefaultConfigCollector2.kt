/*
 * Forwards base-URL configuration values downstream, substituting the supplied default whenever
 * the upstream emits null and logging that substitution.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class BaseUrlDefaultConfigCollector2(private val collector: FlowCollector<FeatureConfiguration>, private val defaultConfiguration: FeatureConfiguration) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Non-null values are cast unchecked, so a value that is not a FeatureConfiguration throws
        // rather than falling back to the default.
        collector.emit((value as FeatureConfiguration? ?: defaultConfiguration).also {
            // The log depends on the incoming value being null, not on which object is emitted.
            if (value == null) {
                Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
            }
        }
        )
    }
}
