/*
 * Applies overlay show and dismiss events to the shared ScreenOverlayTracking state, ignoring them
 * while tracking is disabled. Show only marks the overlay as current, so later screen events are
 * filed under it. Dismiss drops that overlay's stack entries and, if any were dropped, makes the
 * new top entry current and schedules retriggerScreenAfterOverlay to resend its screen event.
 */
package com.ralnenix.appkit.tracking.overlays

import co.touchlab.kermit.Logger
import kotlinx.coroutines.launch

internal class OverlayEventHandler(
    private val tracking: ScreenOverlayTracking,
) {

    operator fun invoke(event: OverlayEvent) {
        when (event) {
            is OverlayEvent.Show -> {
                val overlayId = event.overlayId
                if (tracking.enabled.value) {
                    tracking.currentOverlayId = overlayId
                    Logger.d { "set $overlayId as current overlay: ${tracking.overlayStack}" }
                }
            }
            is OverlayEvent.Dismiss -> {
                val overlayId = event.overlayId
                if (tracking.enabled.value) {
                    // remove from stack entries with overlayId
                    val removed = tracking.overlayStack.groupBy { it.overlayId == overlayId }
                    tracking.overlayStack.clear()
                    tracking.overlayStack.addAll(removed[false].orEmpty())

                    if (removed[true].orEmpty().isNotEmpty()) {
                        tracking.overlayStack
                            .lastOrNull()
                            ?.let { entry ->
                                // retrigger the entry that is now on top of the stack
                                Logger.d { "retrigger last event ($entry) before $overlayId" }
                                tracking.currentOverlayId = entry.overlayId
                                // guard to cancel the retrigger job when a new event arrives in that time.
                                tracking.retriggerJob?.cancel()
                                // Keeping the job lets ScreenEventHandler cancel the resend when a
                                // newer screen arrives.
                                tracking.retriggerJob = tracking.scope.launch {
                                    retriggerScreenAfterOverlay(tracking, entry)
                                }
                            }
                    }
                }
            }
        }
    }
}
