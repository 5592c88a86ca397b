/*
 * Wraps an upstream flow so that each collection passes its items through a collector built from
 * the shared FeatureConfiguration and a numeric id chosen by classId. Nothing runs until collect
 * is called, and every collect call builds a fresh collector, so repeated collections share only
 * upstream and configuration. Ids 25, 27 and 29 occur with both collector variants, so for those
 * ids the variant, not the id alone, tells the cases apart.
 */
package com.ralnenix.ogkit.inbox

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * classId is fixed at construction, so one instance always picks the same variant and id.
 */
internal class ConfigFlow(private val upstream: Flow<*>, private val configuration: FeatureConfiguration, private val classId: Int) : Flow<Any?> {



    override suspend fun collect(collector: FlowCollector<Any?>) {

        // The class id picks the collector variant and the id it is created with
        when (classId) {
            // classId 0 takes id 25, outside the doubling used for 1 to 12.
            0 -> upstream.collect(ConfigCollector(collector, configuration, 25))
            // For classId 1 to 12 the id is twice classId; for example, 7 gives 14.
            1 -> upstream.collect(ConfigCollector(collector, configuration, 2))
            2 -> upstream.collect(ConfigCollector(collector, configuration, 4))
            3 -> upstream.collect(ConfigCollector(collector, configuration, 6))
            4 -> upstream.collect(ConfigCollector(collector, configuration, 8))
            5 -> upstream.collect(ConfigCollector(collector, configuration, 10))
            6 -> upstream.collect(ConfigCollector(collector, configuration, 12))
            7 -> upstream.collect(ConfigCollector(collector, configuration, 14))
            8 -> upstream.collect(ConfigCollector(collector, configuration, 16))
            9 -> upstream.collect(ConfigCollector(collector, configuration, 18))
            10 -> upstream.collect(ConfigCollector(collector, configuration, 20))
            11 -> upstream.collect(ConfigCollector(collector, configuration, 22))
            12 -> upstream.collect(ConfigCollector(collector, configuration, 24))
            // 13 and 14 continue with the odd ids 27 and 29 instead of doubling.
            13 -> upstream.collect(ConfigCollector(collector, configuration, 27))
            14 -> upstream.collect(ConfigCollector(collector, configuration, 29))
            // From 15 to 28 the alternate collector gets id 2*(classId-15)+1, so 20 gives 11. Any
            // other value, negative or above 28, reaches else and gets 29.
            15 -> upstream.collect(ConfigCollectorAlt(collector, configuration, 1))
            16 -> upstream.collect(ConfigCollectorAlt(collector, configuration, 3))
            17 -> upstream.collect(ConfigCollectorAlt(collector, configuration, 5))
            18 -> upstream.collect(ConfigCollectorAlt(collector, configuration, 7))
            19 -> upstream.collect(ConfigCollectorAlt(collector, configuration, 9))
            20 -> upstream.collect(ConfigCollectorAlt(collector, configuration, 11))
            21 -> upstream.collect(ConfigCollectorAlt(collector, configuration, 13))
            22 -> upstream.collect(ConfigCollectorAlt(collector, configuration, 15))
            23 -> upstream.collect(ConfigCollectorAlt(collector, configuration, 17))
            24 -> upstream.collect(ConfigCollectorAlt(collector, configuration, 19))
            25 -> upstream.collect(ConfigCollectorAlt(collector, configuration, 21))
            26 -> upstream.collect(ConfigCollectorAlt(collector, configuration, 23))
            27 -> upstream.collect(ConfigCollectorAlt(collector, configuration, 25))
            28 -> upstream.collect(ConfigCollectorAlt(collector, configuration, 27))
            else -> upstream.collect(ConfigCollectorAlt(collector, configuration, 29))
        }
    }
}
