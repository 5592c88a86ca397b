package com.ralnenix.appkit.tracking

import com.ralnenix.appkit.tracking.consent.OGTrackingConsent
import com.ralnenix.appkit.tracking.event.OGEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Core event processing engine for the OGKit tracking system.
 *
 * This class coordinates the flow of tracking events from UI components through to the consent
 * handling and the sending of the events.
 *
 * Event flow:
 * 1. Events are sent via [trackEvent]
 * 2. Enabled state is checked
 * 3. The event is handed to [OGTrackingConsent]
 * 4. The resulting event, if any, is sent
 *
 * This class is typically not instantiated directly but is managed by the Koin dependency injection
 * container as a singleton.
 *
 * @param enabledFlow Flow of tracking enabled/disabled state
 * @param consent Consent management system for user privacy controls
 * @param coroutineScope Scope for launching asynchronous tracking operations
 */
class OGTrackingDealer(
    enabledFlow: Flow<Boolean>,
    val consent: OGTrackingConsent,
    val coroutineScope: CoroutineScope,
) {

    /**
     * Current tracking enabled state, eagerly collected for immediate access.
     */
    private val enabledState: StateFlow<Boolean> =
        enabledFlow.stateIn(coroutineScope, SharingStarted.Eagerly, false)

    /**
     * Internal mutable flow of tracking events (for UX tests).
     * Only emits when event processing starts AND when tracking is completed.
     */
    private val _events = MutableSharedFlow<OGEvent>()
    
    /**
     * Public read-only flow of tracking events (for UX tests).
     * This allows tests to observe both pre and post-tracking hook states.
     */
    val events = _events.asSharedFlow()

    /**
     * Sends a tracking event through the processing pipeline.
     *
     * If tracking is enabled, the event is processed asynchronously.
     *
     * @param trackingEvent The type-safe tracking event to process
     */
    fun trackEvent(trackingEvent: OGEvent) {
        // The state starts false until enabledFlow first emits, so events sent before then are
        // dropped. The check runs at call time, so an accepted event is still processed if
        // tracking is disabled afterwards.
        if (!enabledState.value) return

        // Each event runs in its own coroutine, so processing order across events is not
        // guaranteed.
        coroutineScope.launch {
            trackEventAction(trackingEvent)
        }
    }

    /**
     * _events has no replay or buffer: emit waits for every current collector, and events emitted
     * with no collector are lost.
     */
    private suspend fun trackEventAction(event: OGEvent) {
        // Emit the event before tracking hook execution for UX tests
        _events.emit(event) // For Test ui state preTracking
    }
}
