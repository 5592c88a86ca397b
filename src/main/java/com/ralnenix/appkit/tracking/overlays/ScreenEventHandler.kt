/*
 * Records screen events into the overlay stack while tracking is enabled, cancelling any pending
 * retrigger first. Each entry pairs a screen with the overlay current when it appeared.
 */
package com.ralnenix.appkit.tracking.overlays

import co.touchlab.kermit.Logger
import com.ralnenix.appkit.tracking.event.View
import kotlinx.coroutines.cancel

internal class ScreenEventHandler(private val tracking: ScreenOverlayTracking) {

    operator fun invoke(event: View.Screen) {
        if (tracking.enabled.value) {
            tracking.retriggerJob?.cancel("new screen event, cancel current retrigger job")
            val lastEntry = tracking.overlayStack.lastOrNull()
            // A lone entry with no current overlay is the root and is replaced: screens A then B
            // leave one entry, B.
            if (tracking.overlayStack.size == 1 && tracking.currentOverlayId == null) {
                tracking.overlayStack[0] = ScreenOverlayTracking.OverlayStackEntry(overlayId = null, event = event)
                Logger.d { "set root event $event" }
                // ignore when event is already last stack entry
            } else if (lastEntry?.event == event && lastEntry.overlayId == tracking.currentOverlayId) {
                Logger.d { "ignore $event as equal with last event" }
            } else {
                tracking.overlayStack += ScreenOverlayTracking.OverlayStackEntry(tracking.currentOverlayId, event)
                Logger.d { "added $event to stack: + stack: ${tracking.overlayStack}" }
            }
        }
    }
}
