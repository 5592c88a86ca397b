// Stand-in for the events of the Snowplow Android tracker 6, which is not served here: only the
// members the app calls.
package com.snowplowanalytics.snowplow.event

import java.util.UUID

abstract class AbstractSelfDescribing

class ScreenView(val name: String, val screenId: UUID?) : AbstractSelfDescribing() {
    var type: String? = null

    override fun toString(): String = "ScreenView(name=$name, type=$type)"
}

class SelfDescribing(val schema: String, val data: Map<*, *>) : AbstractSelfDescribing() {
    override fun toString(): String = "SelfDescribing(schema=$schema, data=$data)"
}
