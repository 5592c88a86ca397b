/*
 * Receives nullable upstream values and replaces each null with the stored default after logging
 * it. It then passes the result to the downstream collector, and non-null values pass through
 * unchanged.
 */
package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

public class ConfigStateFlowDefault22AltCollector(
   private val collector: FlowCollector<FeatureConfiguration>,
   private val defaultConfiguration: FeatureConfiguration,
) : FlowCollector<FeatureConfiguration?> {
   override suspend fun emit(value: FeatureConfiguration?) {
      val configuration = value ?: run {
         // Logging happens only on the null path, so non-null values write no log entry.
         Timber.i(
            "Flow for ${BaseUrlFeatureConfiguration::class} " +
                  "(including alternative names) emitting default instance"
         )
         defaultConfiguration
      }

      collector.emit(configuration)
   }
}
