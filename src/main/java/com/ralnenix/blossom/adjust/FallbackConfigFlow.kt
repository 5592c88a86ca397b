package com.ralnenix.blossom.adjust

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the source flow through a collector that is given {@code defaultConfiguration}
 */
class FallbackConfigFlow<T : FeatureConfiguration?>(
  private val sourceFlow: Flow<FeatureConfiguration?>,
  private val defaultConfiguration: FeatureConfiguration
) : Flow<FeatureConfiguration?> {
  override suspend fun collect(collector: FlowCollector<FeatureConfiguration?>) {
    // Each collect call collects sourceFlow anew through a fresh wrapping collector carrying
    // defaultConfiguration, so every subscriber gets its own chain.
    sourceFlow.collect(FallbackConfigMapCollector(collector, defaultConfiguration))
  }
}
