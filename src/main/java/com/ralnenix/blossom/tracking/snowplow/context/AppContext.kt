/*
 * Adds an app context to each Snowplow event, built from the tenant locale and the web base URL.
 * Both values are read each time an event is generated, so later config changes appear in
 * subsequent events.
 */
package com.ralnenix.blossom.tracking.snowplow.context

import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.base.tenant.getLocale
import com.snowplowanalytics.core.tracker.TrackerEvent
import com.snowplowanalytics.snowplow.globalcontexts.ContextGenerator
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson
import kotlinx.coroutines.flow.StateFlow

internal class AppContext(
	private val tenantRepository: TenantRepository,
	private val baseUrl: StateFlow<BaseUrlFeatureConfiguration>,
) : ContextGenerator {
	companion object {
		private const val APP_SCHEMA = "iglu:eu.witt.gruppe/app/jsonschema/1-0-0"
	}
	
	override fun generateContexts(event: TrackerEvent): List<SelfDescribingJson> {
		val domain = baseUrl.value.web
			.removePrefix("https://")
			.removePrefix("www.")
		// The locale is converted to its string form through the template before it goes into the
		// context map.
		val locale = "${tenantRepository.tenant.getLocale()}"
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
