package com.ralnenix.appkit.tracking

import com.ralnenix.appkit.tracking.event.OGEvent
import com.ralnenix.appkit.tracking.services.OGTrackingServiceId
import com.ralnenix.appkit.tracking.services.ServiceConfig
import com.ralnenix.appkit.tracking.services.firebase.FirebaseAnalytics
import com.ralnenix.appkit.tracking.services.snowplow.SnowplowAnalytics

/**
 * A simple abstraction layer over the tracking services: one way to track events and to
 * configure the services that receive them.
 */
interface OGTracking {
    /**
     * Replaces the base tracking configuration.
     */
    fun configure(config: OGTrackingConfig)

    fun configureFirebaseAnalytics(firebaseAnalytics: FirebaseAnalytics)

    fun configureSnowplow(snowplowAnalytics: SnowplowAnalytics)

    /**
     * Sets the user's consent for one service.
     */
    fun setConsent(id: OGTrackingServiceId, enabled: Boolean)

    /**
     * Sets the user's consent for all services.
     */
    fun setGlobalConsent(enabled: Boolean)

    /**
     * Called once a page has loaded; tracks the screen mapped to [url], if any.
     */
    fun onDidLoad(url: String)

    fun track(event: OGEvent)

    /**
     * Replaces the global context of one service.
     */
    fun updateGlobalContext(id: OGTrackingServiceId, value: List<Any?>)

    /**
     * Replaces the configuration of one service.
     */
    fun onUpdateConfig(id: OGTrackingServiceId, config: ServiceConfig)
}
