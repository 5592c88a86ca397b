/*
 * Republishes events and user properties through two read-only shared flows when the configuration
 * is enabled, launching each emit as its own coroutine on the given scope.
 */
package com.ralnenix.ogkit.tracking.api

import com.ralnenix.ogkit.tracking.api.consent.TrackingConsent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class TrackingDealer(
    val coroutineScope: CoroutineScope,
    val consent: TrackingConsent,
    val trackingConfig: StateFlow<TrackingFeatureConfiguration>,
) {
    /**
     * With no replay or buffer, emit waits for current collectors, and values emitted with none
     * subscribed are lost.
     */
    private val _events = MutableSharedFlow<TrackingEvent>()
    val events: SharedFlow<TrackingEvent> = _events.asSharedFlow()

    private val _userProperties = MutableSharedFlow<UserProperty>()
    val userProperties: SharedFlow<UserProperty> = _userProperties.asSharedFlow()

    fun setUserProperty(property: UserProperty) {
        // Nothing is published while tracking is disabled
        if (!trackingConfig.value.isEnabled) {
            return
        }
        // Launching lets callers return at once while emit suspends for collectors.
        coroutineScope.launch {
            _userProperties.emit(property)
        }
    }

    fun trackEvent(trackingEvent: TrackingEvent) {
        if (!trackingConfig.value.isEnabled) {
            return
        }
        coroutineScope.launch {
            _events.emit(trackingEvent)
        }
    }
}
