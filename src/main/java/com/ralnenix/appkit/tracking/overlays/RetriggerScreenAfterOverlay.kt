package com.ralnenix.appkit.tracking.overlays

import kotlinx.coroutines.delay

internal suspend fun retriggerScreenAfterOverlay(
    tracking: ScreenOverlayTracking,
    overlayStackEntry: ScreenOverlayTracking.OverlayStackEntry,
) {
    // wait 1 second before sending the screen event again; a new screen event cancels this job meanwhile
    delay(1000)
    // Checked again because tracking may be disabled during the delay.
    if (tracking.enabled.value) {
        tracking.trackingDealer.trackEvent(overlayStackEntry.event)
    }
    // This line is not reached if the job is cancelled during the delay.
    tracking.retriggerJob = null
}
