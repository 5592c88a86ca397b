/*
 * Converts tracking-facade events into Snowplow SDK events and sends them to the default tracker.
 * Global context parameters go to the holder, which the tracker reads while building each event.
 */
package com.ralnenix.blossom.tracking.snowplow

import com.ralnenix.appkit.tracking.services.snowplow.GlobalContextParameter
import com.ralnenix.appkit.tracking.services.snowplow.SnowplowAnalytics
import com.ralnenix.appkit.tracking.services.snowplow.SnowplowEvent
import com.ralnenix.blossom.tracking.snowplow.context.GlobalContextHolder
import com.snowplowanalytics.snowplow.Snowplow
import com.snowplowanalytics.snowplow.event.AbstractSelfDescribing
import com.snowplowanalytics.snowplow.event.ScreenView
import com.snowplowanalytics.snowplow.event.SelfDescribing

class SnowplowTracking(private val globalContextHolder: GlobalContextHolder) :
	SnowplowAnalytics {
	
	override fun logEvent(event: SnowplowEvent) {
		// Screen views carry the screen detail as their type. Any other event kind maps to null
		// and is dropped without error.
		val snowplowEvent: AbstractSelfDescribing? = when (event) {
			is SnowplowEvent.ScreenView ->
				ScreenView(event.screenName, null).apply { type = event.screenDetail }
			
			is SnowplowEvent.SelfDescribing ->
				SelfDescribing(event.schemaUri, event.data)
			
			else -> null
		}
		if (snowplowEvent != null) {
			// If no default tracker exists yet, nothing is sent and the event is lost.
			Snowplow.defaultTracker?.track(snowplowEvent)
		}
	}
	
	override fun setGlobalContext(list: List<GlobalContextParameter>) {
		globalContextHolder.setGlobalContext(list)
	}
}
