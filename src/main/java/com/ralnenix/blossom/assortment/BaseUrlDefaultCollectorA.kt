/*
 * Wraps a downstream collector so a null base URL configuration is replaced by a fixed default
 * before forwarding; other values pass through.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * emit(null) with default D sends D downstream and logs once, while emit(X) sends X without
 * logging; emit suspends until the downstream emit returns.
 */
class BaseUrlDefaultCollectorA(private val downstream: FlowCollector<FeatureConfiguration?>,private val defaultConfiguration: FeatureConfiguration?): FlowCollector<FeatureConfiguration?> { override suspend fun emit(value: FeatureConfiguration?) { downstream.emit(value ?: defaultConfiguration.also{Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance") }) } }
