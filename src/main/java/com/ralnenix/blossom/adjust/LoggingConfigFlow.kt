package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * This class emits the given {@code defaultConfiguration} whenever the source flow emits `null`
 */
class LoggingConfigFlow<T : FeatureConfiguration?>(
  private val sourceFlow: Flow<FeatureConfiguration?>,
  private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration?> {
  override suspend fun collect(collector: FlowCollector<FeatureConfiguration?>) {
    // Each collect wraps the downstream collector so that every null from sourceFlow reaches it as
    // defaultConfiguration instead.
    sourceFlow.collect(LoggingConfigCollector<T>(collector, defaultConfiguration))
  }
}
