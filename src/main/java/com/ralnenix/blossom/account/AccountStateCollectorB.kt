/*
 * Forwards each configuration to a wrapped collector, emitting a fixed default instead whenever
 * the upstream value is null.
 */
package com.ralnenix.blossom.account

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class AccountStateCollectorB(private val collector: FlowCollector<FeatureConfiguration?>, private val defaultConfiguration: FeatureConfiguration) : FlowCollector<FeatureConfiguration?> {

  /**
   * A non-null value passes through unchanged. On null, the default is emitted and an info line is
   * logged, once per null value.
   */
  override suspend fun emit(value: FeatureConfiguration?) =  value?.let { collector.emit(it) }
    ?: collector.emit(value = defaultConfiguration.also { Timber.i(message = "Flow for ${AccountFeatureConfiguration::class} (including alternative names) emitting default instance") })
}
