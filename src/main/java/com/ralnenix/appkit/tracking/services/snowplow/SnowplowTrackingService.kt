/*
 * Turns app tracking events into Snowplow events and passes them to SnowplowAnalytics. mapEvent
 * chooses a shape for each event, or null for events Snowplow skips. performTrackEvent forwards a
 * mapped event. setDefaultParameters turns JSON objects into global context entries. Config comes
 * from the supplied flow and is held as a StateFlow that starts disabled until the flow emits.
 */
package com.ralnenix.appkit.tracking.services.snowplow

import com.ralnenix.appkit.tracking.OGTrackingDealer
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.appkit.tracking.event.OGEvent
import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.appkit.tracking.services.OGTrackingService
import com.ralnenix.appkit.tracking.services.OGTrackingServiceId
import com.ralnenix.appkit.tracking.services.ServiceEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class SnowplowTrackingService(
    dealer: OGTrackingDealer,
    configFlow: Flow<SnowplowConfig>,
    scope: CoroutineScope,
    private val snowplowAnalytics: SnowplowAnalytics,
) : OGTrackingService(
    dealer = dealer,
    isInitiallyEnabled = false,
    configFlow = configFlow,
    serviceId = OGTrackingServiceId.Snowplow,
    scope = scope
) {

    companion object {}

    /**
     * Collection starts eagerly in the given scope, so the latest config can be read at once.
     * Before configFlow emits, the value is a disabled config with an empty global context.
     */
    override val config: StateFlow<SnowplowConfig> = configFlow.stateIn(
        scope = scope,
        started = SharingStarted.Eagerly,
        initialValue = SnowplowConfig(isEnabled = false)
    )

    override fun onIsEnabledChanged(isEnabled: Boolean) {
    }

    /**
     * Branch order matters. The listed screens and category interactions must come before the
     * broad is View.Screen and is Interaction branches, or those branches would turn them into
     * events. For example, View.Screen.Home yields null, while any other View.Screen yields a
     * ScreenView built from its page type value and page title. Events that are neither View nor
     * Interaction also yield null.
     */
    override fun mapEvent(event: OGEvent): SnowplowEvent? =
        when (event) {

            // These events are not tracked by Snowplow.
            View.Screen.Basket,
            View.Screen.Checkout,
            View.Screen.Home,
            View.Screen.Login,
            View.Screen.OrderConfirmation,
            View.Screen.ProductDetailPage,
            View.Screen.ProductList,
            View.Screen.ProductListOfSearchResult,
            View.Screen.Registration,
            View.Screen.Wishlist,
            View.Screen.CategoryMenu,
            is Interaction.CategorySubMenuEntry,
            is Interaction.CategoryMenuEntry,
            is Interaction.CategoryBannerEntry
                -> null

            is View.Screen
                -> SnowplowEvent.ScreenView(
                screenName = event.pageType.value,
                screenDetail = event.pageTitle
            )

            is View.Overlay
                -> SnowplowEvent.SelfDescribing(
                schemaUri = "iglu:eu.witt.gruppe/displayOverlay/jsonschema/1-0-0",
                data = mapOf(
                    "category" to event.category,
                    "label" to null,
                    "detail" to event.detail,
                    "placement" to "Overlay"
                )
            )

            is Interaction
                -> SnowplowEvent.SelfDescribing(
                schemaUri = "iglu:eu.witt.gruppe/nativeUserInteraction/jsonschema/1-0-0",
                data = mapOf(
                    "category" to event.category,
                    "label" to event.label,
                    "detail" to event.detail,
                    "placement" to event.scenario,
                    "target" to null
                )
            )

            else -> null
        }


    override fun performTrackEvent(event: ServiceEvent) {
        // The cast throws ClassCastException for a ServiceEvent that is not a SnowplowEvent.
        // mapEvent only builds SnowplowEvent values.
        snowplowAnalytics.logEvent(event as SnowplowEvent)
    }

    /**
     * A JSON object becomes a global context entry only when it has a primitive schema field.
     * Objects that fail conversion are dropped, so the global context gets the valid entries,
     * possibly none.
     */
    override fun setDefaultParameters(parameters: List<JsonObject>) {

        fun serializeContextParameter(data: JsonObject): GlobalContextParameter? {
            return try {
                // jsonPrimitive throws IllegalArgumentException when schema is an object or array.
                // The outer catch turns that into null.
                val schema = data["schema"]?.jsonPrimitive?.content
                if (schema != null) {
                    // A data field that is absent or is not a JSON object becomes an empty map,
                    // and the entry is kept. For example, {"schema":"s","data":5} yields schema s
                    // with empty data.
                    val contextData = data["data"]?.let { element ->
                        try {
                            element.jsonObject
                        } catch (_: IllegalArgumentException) {
                            null
                        } ?: emptyMap()
                    } ?: emptyMap()
                    GlobalContextParameter(
                        schema = schema,
                        data = contextData
                    )
                } else {
                    null
                }
            } catch (_: IllegalArgumentException) {
                null
            }
        }

        // mapNotNull keeps the surviving entries in input order.
        val contextParameters = parameters.mapNotNull(::serializeContextParameter)
        // The whole list is sent in one call, even when it is empty.
        snowplowAnalytics.setGlobalContext(contextParameters)
    }

}
