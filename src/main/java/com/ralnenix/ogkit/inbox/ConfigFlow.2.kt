/*
 * Wraps an upstream flow and, each time it is collected, sends every upstream value through one
 * collector wrapper chosen by classId, built around the downstream collector, the configuration
 * and an integer picked per case. classId 0 to 14 pick ConfigFlowCollectorInternal and 15 and
 * above pick ConfigFlowAltInternal. Any other value, including negatives, falls to the else case.
 * A new wrapper is made per collection, so separate collections share no wrapper state.
 */
package com.ralnenix.ogkit.inbox

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the remote data payload flow through one of the config collectors, selected by
 * [classId], with [configuration] as the default configuration.
 */
class ConfigFlow(
    private val upstream: Flow<Any?>,
    private val configuration: FeatureConfiguration,
    private val classId: Int,
) : Flow<Any> {
    /**
     * Suspends until the upstream completes or fails. Exactly one branch runs, so the upstream is
     * collected once per call.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        when (classId) {
            0 -> upstream.collect(ConfigFlowCollectorInternal(collector, configuration, 0))
            1 -> upstream.collect(ConfigFlowCollectorInternal(collector, configuration, 1))
            // From here the integer is 2·classId − 1, so classId 2 gives 3 and 12 gives 23.
            2 -> upstream.collect(ConfigFlowCollectorInternal(collector, configuration, 3))
            3 -> upstream.collect(ConfigFlowCollectorInternal(collector, configuration, 5))
            4 -> upstream.collect(ConfigFlowCollectorInternal(collector, configuration, 7))
            5 -> upstream.collect(ConfigFlowCollectorInternal(collector, configuration, 9))
            6 -> upstream.collect(ConfigFlowCollectorInternal(collector, configuration, 11))
            7 -> upstream.collect(ConfigFlowCollectorInternal(collector, configuration, 13))
            8 -> upstream.collect(ConfigFlowCollectorInternal(collector, configuration, 15))
            9 -> upstream.collect(ConfigFlowCollectorInternal(collector, configuration, 17))
            10 -> upstream.collect(ConfigFlowCollectorInternal(collector, configuration, 19))
            11 -> upstream.collect(ConfigFlowCollectorInternal(collector, configuration, 21))
            12 -> upstream.collect(ConfigFlowCollectorInternal(collector, configuration, 23))
            // The step shifts at this case: 12 gives 23 but 13 gives 26, and 14 gives 28.
            13 -> upstream.collect(ConfigFlowCollectorInternal(collector, configuration, 26))
            14 -> upstream.collect(ConfigFlowCollectorInternal(collector, configuration, 28))
            // Alternate wrapper cases pass 2·(classId − 15), so 15 gives 0 and 18 gives 6.
            15 -> upstream.collect(ConfigFlowAltInternal(collector, configuration, 0))
            16 -> upstream.collect(ConfigFlowAltInternal(collector, configuration, 2))
            17 -> upstream.collect(ConfigFlowAltInternal(collector, configuration, 4))
            18 -> upstream.collect(ConfigFlowAltInternal(collector, configuration, 6))
            19 -> upstream.collect(ConfigFlowAltInternal(collector, configuration, 8))
            20 -> upstream.collect(ConfigFlowAltInternal(collector, configuration, 10))
            21 -> upstream.collect(ConfigFlowAltInternal(collector, configuration, 12))
            22 -> upstream.collect(ConfigFlowAltInternal(collector, configuration, 14))
            23 -> upstream.collect(ConfigFlowAltInternal(collector, configuration, 16))
            24 -> upstream.collect(ConfigFlowAltInternal(collector, configuration, 18))
            25 -> upstream.collect(ConfigFlowAltInternal(collector, configuration, 20))
            26 -> upstream.collect(ConfigFlowAltInternal(collector, configuration, 22))
            27 -> upstream.collect(ConfigFlowAltInternal(collector, configuration, 24))
            // 28 gives 26. Every value not matched above, such as −1 or 40, reaches else and gets
            // 28.
            28 -> upstream.collect(ConfigFlowAltInternal(collector, configuration, 26))
            else -> upstream.collect(ConfigFlowAltInternal(collector, configuration, 28))
        }
    }
}
