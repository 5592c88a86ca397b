/*
 * Passes base URL configuration values on to a wrapped collector, replacing each null with the
 * supplied default so downstream never sees null.
 */
package com.ralnenix.blossom.account

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class BaseUrlCollectorB(private val collector: FlowCollector<FeatureConfiguration?>, private val defaultConfiguration: FeatureConfiguration) : FlowCollector<FeatureConfiguration?> {

  /**
   * Non-null values are forwarded as they are. A null emits the default instead and logs an info
   * line naming BaseUrlFeatureConfiguration.
   */
  override suspend fun emit(value: FeatureConfiguration?) =  value?.let { collector.emit(it) }
    ?: collector.emit(value = defaultConfiguration.also { Timber.i(message = "Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance") })
}
