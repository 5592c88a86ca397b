// Stand-in for Snowplow of the Snowplow Android tracker 6, which is not served here: only the
// members the app calls. Its tracker keeps what it is given in memory and sends nothing.
package com.snowplowanalytics.snowplow

import android.content.Context
import com.snowplowanalytics.core.tracker.TrackerEvent
import com.snowplowanalytics.snowplow.configuration.Configuration
import com.snowplowanalytics.snowplow.configuration.GlobalContextsConfiguration
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.event.AbstractSelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

object Snowplow {
    var defaultTracker: TrackerController? = null
        private set

    /** Makes the tracker of [namespace] the default one, as the SDK does for a first tracker. */
    fun createTracker(context: Context, namespace: String, network: NetworkConfiguration, vararg configurations: Configuration): TrackerController =
        TrackerController(namespace, network, configurations.toList()).also { defaultTracker = it }

    fun removeAllTrackers() {
        defaultTracker = null
    }
}

/**
 * Stand-in tracker: it keeps each event it is asked to track with the entities of its global
 * contexts, in memory.
 */
class TrackerController(val namespace: String, val network: NetworkConfiguration, val configurations: List<Configuration>) {
    val events = mutableListOf<Pair<AbstractSelfDescribing, List<SelfDescribingJson>>>()

    fun track(event: AbstractSelfDescribing) {
        val entities = configurations.filterIsInstance<GlobalContextsConfiguration>()
            .flatMap { it.contextGenerators.values }
            .flatMap { it.generator.generateContexts(TrackerEvent()) }
        synchronized(events) { events += event to entities }
    }
}
