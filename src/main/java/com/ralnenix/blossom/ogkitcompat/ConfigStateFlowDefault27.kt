package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that wraps an existing [flow], and forwards its values to a given [FlowCollector] of type [FeatureConfiguration].
 * Values emitted by the original [flow] are replaced with a default [FeatureConfiguration] if missing ([null]).
 */
public class ConfigStateFlowDefault27(
   /**
    * The [Flow] on which values should be forwarded, or replaced with a default.
    */
   private val flow: Flow<FeatureConfiguration?>,
   /**
    * The default [FeatureConfiguration] emitted in place of missing values.
    */
   private val defaultConfiguration: FeatureConfiguration,
) : Flow<FeatureConfiguration> {
   /**
    * Each call collects the upstream flow again, so two collectors cause two upstream collections.
    * Nothing is shared or cached.
    */
   override suspend fun collect(
      collector: FlowCollector<FeatureConfiguration>,
   ) {
      // Returns when the upstream completes. Upstream exceptions reach the caller unchanged.
      flow.collect(
         ConfigStateFlowDefault27Collector(
            collector = collector,
            defaultConfiguration = defaultConfiguration,
         )
      )
   }
}
