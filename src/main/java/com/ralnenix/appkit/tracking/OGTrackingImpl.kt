/*
 * Acts as the tracking facade by routing each call to one collaborator: configuration writes go
 * into the OGConfigDispatcher state, consent changes go to OGTrackingConsent, and events go to
 * OGTrackingDealer. The Firebase and Snowplow setup methods load Koin modules at runtime. Each
 * module eagerly builds a tracking service that is fed a filtered stream of that service's config.
 * Page loads are turned into events by matching the URL against the base config's view event
 * mapping.
 */
package com.ralnenix.appkit.tracking

import com.ralnenix.appkit.tracking.config.OGConfigDispatcher
import com.ralnenix.appkit.tracking.consent.OGTrackingConsent
import com.ralnenix.appkit.tracking.event.OGEvent
import com.ralnenix.appkit.tracking.services.OGTrackingServiceId
import com.ralnenix.appkit.tracking.services.ServiceConfig
import com.ralnenix.appkit.tracking.services.firebase.FirebaseAnalytics
import com.ralnenix.appkit.tracking.services.firebase.FirebaseConfig
import com.ralnenix.appkit.tracking.services.firebase.FirebaseTrackingService
import com.ralnenix.appkit.tracking.services.snowplow.SnowplowAnalytics
import com.ralnenix.appkit.tracking.services.snowplow.SnowplowConfig
import com.ralnenix.appkit.tracking.services.snowplow.SnowplowTrackingService
import com.ralnenix.appkit.tracking.uri.Uri

import com.ralnenix.ogkit.base.koin.getCoroutineScope

import com.ralnenix.appkit.base.toJsonArray

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.serialization.json.JsonObject

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.dsl.module
import org.koin.mp.KoinPlatformTools

internal class OGTrackingImpl internal constructor(
    private val consent: OGTrackingConsent,
    private val trackingDealer: OGTrackingDealer,
    private val configDispatcher: OGConfigDispatcher
) : OGTracking, KoinComponent {
    override fun configure(config: OGTrackingConfig) {
        // Replaces only the base config and keeps the per-service configs. trackingEnabledFlow and
        // onDidLoad both read the value set here.
        configDispatcher._configState.value = configDispatcher._configState.value.copy(baseConfig = config)
    }

    override fun configureFirebaseAnalytics(firebaseAnalytics: FirebaseAnalytics) {
        getKoin().loadModules(
            listOf(
                module {
                    single<FirebaseAnalytics> { firebaseAnalytics }
                    // Setting createdAtStart together with createEagerInstances means the service
                    // is built while loadModules runs, not when it is first requested.
                    single(createdAtStart = true) {
                        // drop(1) skips the state value that is current when collection starts, so
                        // only later changes reach the service. filterIsInstance drops null and
                        // configs of the wrong type. distinctUntilChanged stops repeats, such as
                        // when a base-config change re-emits an equal service config.
                        FirebaseTrackingService(
                            get(),
                            configDispatcher.configForService(OGTrackingServiceId.Firebase)
                                .drop(1)
                                .filterIsInstance<FirebaseConfig>()
                                .distinctUntilChanged(),
                            getCoroutineScope(),
                            get()
                        )
                    }
                }
            ),
            createEagerInstances = true,
        )
    }

    override fun configureSnowplow(snowplowAnalytics: SnowplowAnalytics) {
        getKoin().loadModules(
            listOf(
                module {
                    single<SnowplowAnalytics> { snowplowAnalytics }
                    // Built the same way as the Firebase service: it is created eagerly and
                    // receives only later, non-null, changed Snowplow configs.
                    single(createdAtStart = true) {
                        SnowplowTrackingService(
                            get(),
                            configDispatcher.configForService(OGTrackingServiceId.Snowplow)
                                .drop(1)
                                .filterIsInstance<SnowplowConfig>()
                                .distinctUntilChanged(),
                            getCoroutineScope(),
                            get()
                        )
                    }
                }
            ),
            createEagerInstances = true,
        )
    }

    /**
     * Uses the global default Koin context, so the get() calls inside the modules above resolve
     * from it.
     */
    override fun getKoin(): Koin = KoinPlatformTools.defaultContext().get()

    /**
     * Tracks at most one event per load. The first mapping entry in iteration order with any
     * matching matcher wins. If nothing matches, nothing is tracked.
     */
    override fun onDidLoad(url: String) {
        configDispatcher
            .configState
            .value
            .baseConfig
            .viewEventMapping
            .entries
            .firstOrNull { entry ->
                entry.value.any { it.matcher(Uri(url)) }
            }
            ?.let { track(it.key) }
    }

    override fun onUpdateConfig(id: OGTrackingServiceId, config: ServiceConfig) {
        configDispatcher.updateConfig(id, config)
    }

    override fun setConsent(id: OGTrackingServiceId, enabled: Boolean) {
        // Sends a one-entry map, so only this service's consent is changed.
        consent.setConsentsForServices(mapOf(id to enabled), false)
    }

    override fun setGlobalConsent(enabled: Boolean) {
        consent.setGlobalConsent(enabled)
    }

    override fun track(event: OGEvent) {
        trackingDealer.trackEvent(event)
    }

    /**
     * Replaces the global context of an already registered service and keeps its isEnabled flag.
     */
    override fun updateGlobalContext(id: OGTrackingServiceId, value: List<Any?>) {
        val currentConfig = configDispatcher.configState.value
        // Only JSON objects are kept as global context entries
        val globalContext = value.toJsonArray().mapNotNull { it as? JsonObject }
        val oldConfig = currentConfig.serviceConfigs[id]
        // If no config has been registered for this id, the call has no effect.
        if (oldConfig != null) {
            configDispatcher.updateConfig(id, oldConfig.baseCopy(oldConfig.isEnabled, globalContext))
        }
    }
}
