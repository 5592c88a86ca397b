/*
 * Maps nullable upstream values to non-null ones for a downstream collector. Each null is replaced
 * by the default and logged with a message naming OGTrackingFeatureConfiguration.
 */
package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.blossom.tracking.OGTrackingFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

public class ConfigStateFlowDefault27Collector(
   private val collector: FlowCollector<FeatureConfiguration>,
   private val defaultConfiguration: FeatureConfiguration,
) : FlowCollector<FeatureConfiguration?> {
   override suspend fun emit(
      value: FeatureConfiguration?,
   ) {
      val configuration = value ?: run {
         Timber.i(
            "Flow for ${OGTrackingFeatureConfiguration::class} " +
                  "(including alternative names) emitting default instance"
         )
         defaultConfiguration
      }
      // An upstream null followed by config A reaches downstream as the default and then A, with
      // one log line.
      collector.emit(configuration)
   }
}
