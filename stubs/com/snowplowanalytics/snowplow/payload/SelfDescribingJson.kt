// Stand-in for SelfDescribingJson of the Snowplow Android tracker 6, which is not served here:
// only the constructor the app calls.
package com.snowplowanalytics.snowplow.payload

class SelfDescribingJson(val schema: String, val data: Any?)
