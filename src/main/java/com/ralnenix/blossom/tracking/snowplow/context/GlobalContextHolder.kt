/*
 * Keeps the context list set through the facade and creates the Snowplow tracker that attaches it,
 * with the app and user contexts, to events. setGlobalContext replaces the list as a whole, and
 * generateContexts returns the list current when an event is built, so a change only affects later
 * events.
 */
package com.ralnenix.blossom.tracking.snowplow.context

import android.content.Context
import com.ralnenix.appkit.tracking.services.snowplow.GlobalContextParameter
import com.ralnenix.blossom.tracking.snowplow.SnowplowFeatureConfig
import com.snowplowanalytics.snowplow.Snowplow
import com.snowplowanalytics.snowplow.configuration.GlobalContextsConfiguration
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration
import com.snowplowanalytics.snowplow.globalcontexts.GlobalContext
import com.snowplowanalytics.core.tracker.TrackerEvent
import com.snowplowanalytics.snowplow.globalcontexts.ContextGenerator
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

class GlobalContextHolder : ContextGenerator {
	
	/**
	 * The list is replaced, never mutated, so a list already returned by generateContexts does not
	 * change afterwards.
	 */
	private var contextParameter: List<SelfDescribingJson> = emptyList()
	
	override fun generateContexts(event: TrackerEvent): List<SelfDescribingJson> {
		return contextParameter
	}
	
	override fun filterEvent(event: TrackerEvent) {
	}
	
	fun setGlobalContext(list: List<GlobalContextParameter>) {
		// Keeps the order of the parameters; an empty input clears all global contexts.
		contextParameter = list.mapTo(ArrayList(list.size)) {
			SelfDescribingJson(it.schema, it.data)
		}
	}

	/**
	 * Creates the tracker for [config], sending to its collector URL; each event carries the
	 * contexts of this holder, the app and the user.
	 */
	internal fun update(context: Context, config: SnowplowFeatureConfig?, appContext: AppContext, userContext: UserContext) {
		// A null config leaves things as they are and creates no tracker.
		if (config == null) return
		Snowplow.createTracker(
			context,
			config.identifier,
			NetworkConfiguration(config.collectorUrl),
			TrackerConfiguration(context.packageName),
			GlobalContextsConfiguration(
				mutableMapOf("global" to GlobalContext(this), "app" to GlobalContext(appContext), "user" to GlobalContext(userContext))
			),
		)
	}
}
