/*
 * The two event shapes the Snowplow service produces: a screen view with optional detail, and
 * schema-tagged data.
 */
package com.ralnenix.appkit.tracking.services.snowplow

import com.ralnenix.appkit.tracking.services.ServiceEvent

interface SnowplowEvent : ServiceEvent {

    data class ScreenView(
        val screenName: String,
        val screenDetail: String?,
    ) : SnowplowEvent

    data class SelfDescribing(
        val schemaUri: String,
        val data: Map<*, *>,
    ) : SnowplowEvent
}
