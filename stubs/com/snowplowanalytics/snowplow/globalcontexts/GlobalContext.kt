// Stand-in for GlobalContext of the Snowplow Android tracker 6, which is not served here: the
// constructor the app calls.
package com.snowplowanalytics.snowplow.globalcontexts

class GlobalContext(val generator: ContextGenerator)
