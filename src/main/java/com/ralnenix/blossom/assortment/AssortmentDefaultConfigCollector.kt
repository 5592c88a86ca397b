/*
 * Adapts a typed downstream collector so that null emissions are replaced by a fixed default
 * configuration, with an info log each time that happens.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class AssortmentDefaultConfigCollector(private val collector: FlowCollector<FeatureConfiguration>, private val defaultConfiguration: FeatureConfiguration) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The unchecked cast throws ClassCastException for any non-null value that is not a
        // FeatureConfiguration.
        collector.emit((value as FeatureConfiguration? ?: defaultConfiguration).also {
            if (value == null) {
                Timber.i("Flow for ${AssortmentFeatureConfiguration::class} (including alternative names) emitting default instance")
            }
        }
        )
    }
}
