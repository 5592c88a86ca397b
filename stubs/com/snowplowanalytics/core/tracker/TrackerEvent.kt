// Stand-in for TrackerEvent of the Snowplow Android tracker 6, which is not served here: the app
// only receives it.
package com.snowplowanalytics.core.tracker

class TrackerEvent
