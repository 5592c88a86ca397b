/*
 * Turns a nullable configuration flow into a non-null one by collecting it upstream through a
 * ConfigStateFlowDefault22AltCollector, which puts the default in place of nulls.
 */
package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ConfigStateFlowDefault22Alt(
   private val flow: Flow<FeatureConfiguration?>,
   private val defaultConfiguration: FeatureConfiguration,
) : Flow<FeatureConfiguration> {
   override suspend fun collect(
      collector: FlowCollector<FeatureConfiguration>,
   ) {
      // Each collect call starts a new upstream collection with a new collector.
      flow.collect(
         ConfigStateFlowDefault22AltCollector(
            collector = collector,
            defaultConfiguration = defaultConfiguration,
         )
      )
   }
}
