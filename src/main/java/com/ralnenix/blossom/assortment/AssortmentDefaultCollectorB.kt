/*
 * Forwards configurations to a downstream collector, substituting a fixed default whenever the
 * emitted value is null.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * The default and its log line are evaluated only on the null path; emitting a non-null value
 * never logs.
 */
class AssortmentDefaultCollectorB(private val downstream: FlowCollector<FeatureConfiguration?>,private val defaultConfiguration: FeatureConfiguration?): FlowCollector<FeatureConfiguration?> { override suspend fun emit(value: FeatureConfiguration?) { downstream.emit(value ?: defaultConfiguration.also{Timber.i("Flow for ${AssortmentFeatureConfiguration::class} (including alternative names) emitting default instance") }) } }
