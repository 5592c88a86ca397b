// Stand-in for Snowplow of the Snowplow Android tracker 6, which is not served here: only the
// members the app calls. It has no tracker, so nothing is sent.
package com.snowplowanalytics.snowplow

import com.snowplowanalytics.snowplow.event.AbstractSelfDescribing

object Snowplow {
    val defaultTracker: TrackerController? = null
}

/**
 * Stand-in tracker: it only logs what it is asked to track.
 */
class TrackerController {
    fun track(event: AbstractSelfDescribing) {
        println("Snowplow stand-in, not sent: $event")
    }
}
