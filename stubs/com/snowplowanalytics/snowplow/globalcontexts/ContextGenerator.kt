// Stand-in for ContextGenerator of the Snowplow Android tracker 6, which is not served here: the
// two members the app implements, in the form the app implements them.
package com.snowplowanalytics.snowplow.globalcontexts

import com.snowplowanalytics.core.tracker.TrackerEvent
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

interface ContextGenerator {
    fun generateContexts(event: TrackerEvent): List<SelfDescribingJson>

    fun filterEvent(event: TrackerEvent)
}
