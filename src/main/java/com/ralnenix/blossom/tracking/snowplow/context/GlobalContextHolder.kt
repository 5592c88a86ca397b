package com.ralnenix.blossom.tracking.snowplow.context

import com.ralnenix.appkit.tracking.services.snowplow.GlobalContextParameter
import com.snowplowanalytics.core.tracker.TrackerEvent
import com.snowplowanalytics.snowplow.globalcontexts.ContextGenerator
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

class GlobalContextHolder : ContextGenerator {
	
	/**
	 * Empty until set, so events tracked earlier carry no extra contexts.
	 */
	private var contextParameter: List<SelfDescribingJson> = emptyList()
	
	override fun generateContexts(event: TrackerEvent): List<SelfDescribingJson> {
		return contextParameter
	}
	
	override fun filterEvent(event: TrackerEvent) {
	}
	
	fun setGlobalContext(list: List<GlobalContextParameter>) {
		// Copied into a new list, so later changes to the caller's list do not alter the contexts.
		contextParameter = list.mapTo(ArrayList(list.size)) {
			SelfDescribingJson(it.schema, it.data)
		}
	}
}
