/*
 * Turns a flow of nullable feature configurations into a flow of non-null ones by collecting the
 * upstream through a wrapping collector. The mode, fixed at construction, picks which of two
 * collector classes wraps the downstream collector and which integer id it gets, while the fixed
 * configuration is passed along to every wrapper. Each collect call starts a fresh upstream
 * collection, so the flow is cold.
 */
package com.ralnenix.ogkit.web

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.push.ConfigFlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of feature configurations read from remote data payloads. Wraps the upstream config flow;
 * mode picks which collector variant transforms the emitted values. The collector ids only choose
 * the configuration type named in the log, and ids come in pairs naming the same type.
 */
class WebConfigFlow(
  private val upstream: Flow<FeatureConfiguration?>,
  private val configuration: FeatureConfiguration,
  private val mode: Int
) : Flow<FeatureConfiguration> {
  /**
   * Builds a new wrapper on every call, so concurrent or repeated collections share no collector
   * state. Only the upstream, configuration and mode are shared.
   */
  override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
    when (mode) {
      // Mode 0 uses the web collector with id 15. Mode 8 passes the same id to the other collector
      // class, so the id alone does not identify a case.
      0 -> upstream.collect(WebFeatureConfigurationCollector(collector, configuration, 15))
      // Modes 1 through 15 use ConfigFlowCollector. Ids run 2, 4, 5, then odd numbers up to 29,
      // for example mode 6 gives 11.
      1 -> upstream.collect(ConfigFlowCollector(collector, configuration, 2))
      2 -> upstream.collect(ConfigFlowCollector(collector, configuration, 4))
      3 -> upstream.collect(ConfigFlowCollector(collector, configuration, 5))
      4 -> upstream.collect(ConfigFlowCollector(collector, configuration, 7))
      5 -> upstream.collect(ConfigFlowCollector(collector, configuration, 9))
      6 -> upstream.collect(
          ConfigFlowCollector(collector, configuration, 11)
      )
      7 -> upstream.collect(ConfigFlowCollector(collector, configuration, 13))
      8 -> upstream.collect(ConfigFlowCollector(collector, configuration, 15))
      9 -> upstream.collect(ConfigFlowCollector(collector, configuration, 17))
      10 -> upstream.collect(ConfigFlowCollector(collector, configuration, 19))
      11 -> upstream.collect(ConfigFlowCollector(collector, configuration, 21))
      12 -> upstream.collect(ConfigFlowCollector(collector, configuration, 23))
      13 -> upstream.collect(ConfigFlowCollector(collector, configuration, 25))
      14 -> upstream.collect(ConfigFlowCollector(collector, configuration, 27))
      15 -> upstream.collect(ConfigFlowCollector(collector, configuration, 29))
      // Modes 16 through 25 switch back to the web collector. Ids run even up to 14 at mode 22,
      // then odd from 17.
      16 -> upstream.collect(
          WebFeatureConfigurationCollector(collector, configuration, 2)
      )
      17 -> upstream.collect(WebFeatureConfigurationCollector(collector, configuration, 4))
      18 -> upstream.collect(WebFeatureConfigurationCollector(collector, configuration, 6))
      19 -> upstream.collect(WebFeatureConfigurationCollector(collector, configuration, 8))
      20 -> upstream.collect(WebFeatureConfigurationCollector(collector, configuration, 10))
      21 -> upstream.collect(WebFeatureConfigurationCollector(collector, configuration, 12))
      22 -> upstream.collect(WebFeatureConfigurationCollector(collector, configuration, 14))
      23 -> upstream.collect(WebFeatureConfigurationCollector(collector, configuration, 17))
      24 -> upstream.collect(WebFeatureConfigurationCollector(collector, configuration, 19))
      // Mode 25 gives id 21. Any mode outside 0 to 25, including negative values, falls through to
      // the web collector with id 23.
      25 -> upstream.collect(WebFeatureConfigurationCollector(collector, configuration, 21))
      else -> upstream.collect(WebFeatureConfigurationCollector(collector, configuration, 23))
    }
  }
}
