package com.ralnenix.blossom.tracking.snowplow.context

import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.snowplowanalytics.core.tracker.TrackerEvent
import com.snowplowanalytics.snowplow.globalcontexts.ContextGenerator
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson
import coil3.size.getTenant
import kotlin.io.getWeb
import kotlinx.coroutines.flow.StateFlow
import org.slf4j.MDC

internal class AppContext(
	private val tenantRepository: TenantRepository,
	private val baseUrl: StateFlow<*>,
) : ContextGenerator {
	companion object {
		private const val APP_SCHEMA = "iglu:eu.witt.gruppe/app/jsonschema/1-0-0"
	}
	
	/**
	 * Recomputed for every event, so the current base URL and tenant are used.
	 */
	override fun generateContexts(event: TrackerEvent): List<SelfDescribingJson> {
		val domain = getWeb(baseUrl)
			.removePrefix("https://")
			.removePrefix("www.")
		val locale = "${MDC.getLocale(getTenant(tenantRepository))}"
		return listOf(
			SelfDescribingJson(
				APP_SCHEMA,
				mapOf(
					"locale" to locale,
					"domain" to domain
				)
			)
		)
	}
	
	override fun filterEvent(event: TrackerEvent) {
	}
}
