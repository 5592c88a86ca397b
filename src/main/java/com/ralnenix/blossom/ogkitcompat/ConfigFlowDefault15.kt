package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a nullable configuration flow. Each collect call starts its own collection of the upstream
 * flow.
 */
class ConfigFlowDefault15(
   /**
    * The [Flow] on which values should be forwarded, or replaced with a default.
    */
   private val flow: Flow<FeatureConfiguration?>,
   /**
    * The default [FeatureConfiguration] emitted in place of missing values.
    */
   private val defaultConfiguration: FeatureConfiguration,
) : Flow<FeatureConfiguration> {
   override suspend fun collect(
      collector: FlowCollector<FeatureConfiguration>,
   ) {
      // Every upstream value goes through ConfigFlowDefault15Collector before it reaches
      // collector.
      flow.collect(
         ConfigFlowDefault15Collector(
            collector = collector,
            defaultInstance = defaultConfiguration,
         )
      )
   }
}
