/*
 * Adds a user context to each Snowplow event; its only field is the installation UUID from a
 * DataStore, in standard string form.
 */
package com.ralnenix.blossom.tracking.snowplow.context

import androidx.datastore.core.DataStore
import com.snowplowanalytics.core.tracker.TrackerEvent
import com.snowplowanalytics.snowplow.globalcontexts.ContextGenerator
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

internal class UserContext(
	installationIdStore: DataStore<UUID>,
) : ContextGenerator {
	companion object {
		private const val USER_SCHEMA = "iglu:eu.witt.gruppe/nativeUser/jsonschema/1-0-0"
	}
	
	// Read once from the store, blocking the first caller.
	private val installationId: UUID by lazy { runBlocking { installationIdStore.data.first() } }
	
	/**
	 * The lazy ID is resolved here, so the first event waits on the store; if the store's flow
	 * ends without a value, first() throws during context generation.
	 */
	override fun generateContexts(event: TrackerEvent): List<SelfDescribingJson> {
		return listOf(
			SelfDescribingJson(
				USER_SCHEMA,
				mapOf(
					"id" to "$installationId"
				)
			)
		)
	}
	
	override fun filterEvent(event: TrackerEvent) {
	}
}
