package com.ralnenix.appkit.tracking.services.firebase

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
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull

/**
 * [OGTrackingService] implementation for Firebase Analytics.
 * Maps [OGEvent]s to Firebase [FirebaseEvent]s and logs them using [FirebaseAnalytics].
 * Handles consent management and sets default parameters.
 *
 * @param dealer The [OGTrackingDealer] instance.
 * @param configFlow [Flow] emitting [FirebaseConfig].
 * @param coroutineScope [CoroutineScope] in which the config is collected.
 * @param firebaseAnalytics The Firebase Analytics instance.
 */
class FirebaseTrackingService(
    dealer: OGTrackingDealer,
    configFlow: Flow<FirebaseConfig>,
    coroutineScope: CoroutineScope,
    private val firebaseAnalytics: FirebaseAnalytics,
) : OGTrackingService(
    dealer,
    false,
    configFlow,
    OGTrackingServiceId.Firebase,
    coroutineScope,
) {

    /**
     * Eager sharing makes config.value readable synchronously; before the first emission nothing
     * is denied.
     */
    override val config = configFlow
        .stateIn(coroutineScope, SharingStarted.Eagerly, FirebaseConfig(emptyList(), emptyList(), false))

    /**
     * Maps an [OGEvent] to a Firebase [FirebaseEvent].
     *
     * @param event The [OGEvent] to map.
     * @return The corresponding [FirebaseEvent].
     */
    override fun mapEvent(event: OGEvent): ServiceEvent {
        return when (event) {
            // Interaction events
            is Interaction -> FirebaseEvent(
                name = "select",
                parameters = mapOf(
                    "category" to event.category,
                    "scenario" to event.scenario,
                    "detail" to event.detail,
                    "label" to event.label,
                ),
            )

            Interaction.LoggedIn -> FirebaseEvent(
                name = "login",
                parameters = mapOf("method" to "Web")
            )

            Interaction.LoggedOut -> FirebaseEvent(
                name = "logout",
                parameters = emptyMap(),
            )

            is Interaction.Purchase -> FirebaseEvent(
                name = "purchase",
                parameters = mapOf(
                    "currency" to event.currency,
                    "value" to event.value,
                ),
            )

            Interaction.AddToCart -> FirebaseEvent(
                name = "add_to_cart",
                parameters = emptyMap(),
            )

            Interaction.AddToWishlist -> FirebaseEvent(
                name = "add_to_wishlist",
                parameters = emptyMap(),
            )

            Interaction.ShareProduct -> FirebaseEvent(
                name = "share",
                parameters = mapOf("content_type" to "product"),
            )

            // Search events
            is Interaction.Search.QuerySubmit -> FirebaseEvent(
                name = "search",
                parameters = mapOf(
                    "search_term" to event.searchTerm,
                    "suggestion_type" to event.suggestionType,
                ),
            )

            is Interaction.Search -> FirebaseEvent(
                name = "search",
                parameters = mapOf(
                    "search_term" to null,
                    "suggestion_type" to event.suggestionType,
                ),
            )

            // View events
            is View.Overlay -> FirebaseEvent(
                name = "screen_view",
                parameters = mapOf("screen_name" to "${event.detail}${event.scenario?.let { "_$it" }.orEmpty()}"),
            )

            is View.Screen -> FirebaseEvent(
                name = "screen_view",
                parameters = mapOf("screen_name" to "${event.pageType.value}${event.pageTitle?.let { "_$it" }.orEmpty()}"),
            )
        }
    }

    /**
     * Handles changes in the enabled status, updating Firebase [FirebaseAnalytics] consent.
     *
     * @param isEnabled The new enabled status.
     */
    override fun onIsEnabledChanged(isEnabled: Boolean) {
        // Collection is switched before consent is updated.
        firebaseAnalytics.setAnalyticsCollection(isEnabled)

        // && binds tighter than ||, so with collection enabled every type not in the denied list
        // is granted; with it disabled only ANALYTICS_STORAGE is granted, and only if not denied.
        // Example: disabled with nothing denied grants ANALYTICS_STORAGE and denies the rest.
        val consentStatuses = config.value
            .deniedConsentTypes
            .let { deniedConsentTypes ->
                ConsentType.entries.associateWith { consentType ->
                    val shouldBeAccepted = isEnabled &&
                        !deniedConsentTypes.contains(consentType) ||
                        !isEnabled &&
                        !deniedConsentTypes.contains(consentType) &&
                        consentType == ConsentType.ANALYTICS_STORAGE

                    if (shouldBeAccepted) ConsentStatus.GRANTED
                    else ConsentStatus.DENIED
                }
            }
        // Every ConsentType gets an explicit status, never a partial map.
        firebaseAnalytics.setAnalyticsConsent(consentStatuses)
    }

    /**
     * Performs the actual event tracking with the Firebase SDK.
     *
     * @param event The [FirebaseEvent] to track.
     */
    override fun performTrackEvent(event: ServiceEvent) {
        // The cast holds for any event produced by mapEvent, which only builds FirebaseEvent.
        firebaseAnalytics.logEvent(event as FirebaseEvent)
    }

    /**
     * Sets default parameters for Firebase events. Reads the `data` object of each
     * entry and converts all of their entries to a flat map of primitive values.
     *
     * @param parameters The dynamic data to process.
     */
    override fun setDefaultParameters(parameters: List<JsonObject>) {
        // Containers without a "data" key are skipped; keys repeated across containers keep the
        // value from the last one. Objects and arrays become their JSON text.
        parameters.mapNotNull { container ->
            container["data"]?.let { payload ->
                try {
                    // Throws IllegalArgumentException when "data" is not an object.
                    payload.jsonObject
                } catch (e: IllegalArgumentException) {
                    // Such a container contributes no parameters.
                    null
                }
            }
        }.flatMap { it.entries }
            .associate { (key, element) ->
                key to if (element !is JsonPrimitive) element.toString()
                else when {
                    // A quoted "null" string is also turned into null by the final mapping, as is
                    // a JSON null, whose content reads "null".
                    element.isString -> element.contentOrNull
                    else -> {
                        // Order matters: a number is tried as Int first, then Long (3000000000
                        // overflows Int), then Double (1.5); anything else keeps its raw text.
                        element.booleanOrNull
                            ?: element.intOrNull
                            ?: element.longOrNull
                            ?: element.doubleOrNull
                            ?: element.content
                    }

                }
            }.mapValues { (_, value) ->
                if (value == "null") null else value
            }.let(firebaseAnalytics::setDefaultParameters)
    }
}
