package com.ralnenix.ogkit.web

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.push.PushConfigFlowCollector
import com.urbanairship.remotedata.RemoteDataPayloadFlowMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of feature configurations read from remote data payloads.
 */
internal class WebConfigFlow(
    private val upstream: RemoteDataPayloadFlowMap,
    private val configuration: FeatureConfiguration,
    private val classId: Int,
) :
    Flow<FeatureConfiguration> {
    // The variant id picks the collector that converts the upstream payloads.
    override suspend fun collect(collector: FlowCollector<FeatureConfiguration>) {
        // Each id selects exactly one collector and argument: ids 1 to 15 use the push collector,
        // every other id the web collector.
        when (classId) {
            0 -> upstream.collect(WebConfigFlowCollector(collector, configuration, 0))
            // Push arguments follow no single rule: 1 gives 1, 2 gives 3, 3 gives 0, then 4 to 15
            // give twice the id minus 2 (4 gives 6, 15 gives 28).
            1 -> upstream.collect(PushConfigFlowCollector(collector, configuration, 1))
            2 -> upstream.collect(PushConfigFlowCollector(collector, configuration, 3))
            3 -> upstream.collect(PushConfigFlowCollector(collector, configuration, 0))
            4 -> upstream.collect(PushConfigFlowCollector(collector, configuration, 6))
            5 -> upstream.collect(PushConfigFlowCollector(collector, configuration, 8))
            6 -> upstream.collect(PushConfigFlowCollector(collector, configuration, 10))
            7 -> upstream.collect(PushConfigFlowCollector(collector, configuration, 12))
            8 -> upstream.collect(PushConfigFlowCollector(collector, configuration, 14))
            9 -> upstream.collect(PushConfigFlowCollector(collector, configuration, 16))
            10 -> upstream.collect(PushConfigFlowCollector(collector, configuration, 18))
            11 -> upstream.collect(PushConfigFlowCollector(collector, configuration, 20))
            12 -> upstream.collect(PushConfigFlowCollector(collector, configuration, 22))
            13 -> upstream.collect(PushConfigFlowCollector(collector, configuration, 24))
            14 -> upstream.collect(PushConfigFlowCollector(collector, configuration, 26))
            15 -> upstream.collect(PushConfigFlowCollector(collector, configuration, 28))
            // Ids 16 to 22 give twice the id minus 31 (16 gives 1, 22 gives 13); 23 to 25 give
            // twice the id minus 30, so 15 is skipped.
            16 -> upstream.collect(WebConfigFlowCollector(collector, configuration, 1))
            17 -> upstream.collect(WebConfigFlowCollector(collector, configuration, 3))
            18 -> upstream.collect(WebConfigFlowCollector(collector, configuration, 5))
            19 -> upstream.collect(WebConfigFlowCollector(collector, configuration, 7))
            20 -> upstream.collect(WebConfigFlowCollector(collector, configuration, 9))
            21 -> upstream.collect(WebConfigFlowCollector(collector, configuration, 11))
            22 -> upstream.collect(WebConfigFlowCollector(collector, configuration, 13))
            23 -> upstream.collect(WebConfigFlowCollector(collector, configuration, 16))
            24 -> upstream.collect(WebConfigFlowCollector(collector, configuration, 18))
            // Any id outside 0 to 25, negatives included, reaches the web collector with 22.
            25 -> upstream.collect(WebConfigFlowCollector(collector, configuration, 20))
            else -> upstream.collect(WebConfigFlowCollector(collector, configuration, 22))
        }
    }
}
