/*
 * Passes non-null configurations to the wrapped collector unchanged and writes an info log line
 * each time the default stands in for a null.
 */
package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * This class emits the given {@code defaultConfiguration} whenever the source flow emits `null`
 */
class LoggingConfigCollector<T : FeatureConfiguration?>(
  private val collector: FlowCollector<FeatureConfiguration?>,
  private val defaultConfiguration: FeatureConfiguration
) : FlowCollector<FeatureConfiguration?> {

  override suspend fun emit(value: FeatureConfiguration?) {
    collector.emit(
      value ?: defaultConfiguration.also {
        // The log runs only on the null path, because the also block runs only when the elvis
        // falls through.
        Timber.i("Flow for ${AdjustTrackingFeatureConfiguration::class} (including alternative names) emitting default instance")
      }
    )
  }
}
