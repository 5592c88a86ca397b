package com.ralnenix.ogkit.web

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.push.PushConfigCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Wraps the upstream config flow; mode picks which collector variant transforms the emitted values.
class WebConfigFlow(
  private val upstream: Flow<*>,
  private val configuration: FeatureConfiguration,
  private val mode: Int
) : Flow<Any?> {
  /**
   * Each collect call wraps the downstream collector in a new collector and collects upstream
   * again, so no collector state carries over between collections.
   */
  override suspend fun collect(collector: FlowCollector<Any?>) {
    // Mode is fixed at construction, so one instance always uses the same branch. Any value
    // outside 0..25, negatives included, takes the else branch.
    when (mode) {
      // The third argument is not computed from mode, so a new mode needs its value chosen
      // explicitly. Mode 0 and mode 8 both pass 15, but to different collector classes.
      0 -> upstream.collect(WebConfigCollector(collector, configuration, 15))
      1 -> upstream.collect(PushConfigCollector(collector, configuration, 2))
      2 -> upstream.collect(PushConfigCollector(collector, configuration, 4))
      3 -> upstream.collect(PushConfigCollector(collector, configuration, 5))
      4 -> upstream.collect(PushConfigCollector(collector, configuration, 7))
      5 -> upstream.collect(PushConfigCollector(collector, configuration, 9))
      6 -> upstream.collect(
          PushConfigCollector(collector, configuration, 11)
      )
      7 -> upstream.collect(PushConfigCollector(collector, configuration, 13))
      8 -> upstream.collect(PushConfigCollector(collector, configuration, 15))
      9 -> upstream.collect(PushConfigCollector(collector, configuration, 17))
      10 -> upstream.collect(PushConfigCollector(collector, configuration, 19))
      11 -> upstream.collect(PushConfigCollector(collector, configuration, 21))
      12 -> upstream.collect(PushConfigCollector(collector, configuration, 23))
      13 -> upstream.collect(PushConfigCollector(collector, configuration, 25))
      14 -> upstream.collect(PushConfigCollector(collector, configuration, 27))
      15 -> upstream.collect(PushConfigCollector(collector, configuration, 29))
      16 -> upstream.collect(
          WebConfigCollector(collector, configuration, 2)
      )
      17 -> upstream.collect(WebConfigCollector(collector, configuration, 4))
      18 -> upstream.collect(WebConfigCollector(collector, configuration, 6))
      19 -> upstream.collect(WebConfigCollector(collector, configuration, 8))
      20 -> upstream.collect(WebConfigCollector(collector, configuration, 10))
      21 -> upstream.collect(WebConfigCollector(collector, configuration, 12))
      22 -> upstream.collect(WebConfigCollector(collector, configuration, 14))
      23 -> upstream.collect(WebConfigCollector(collector, configuration, 17))
      24 -> upstream.collect(WebConfigCollector(collector, configuration, 19))
      25 -> upstream.collect(WebConfigCollector(collector, configuration, 21))
      else -> upstream.collect(WebConfigCollector(collector, configuration, 23))
    }
  }
}
