package com.ralnenix.appkit.tracking.overlays

import com.ralnenix.appkit.tracking.OGTrackingDealer
import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.appkit.tracking.util.FragmentDialogOverlayObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

/**
 * State shared by the screen and overlay handlers: the screens tracked per open overlay, so the
 * screen below an overlay is tracked again once the overlay is dismissed.
 */
internal class ScreenOverlayTracking(
    val trackingDealer: OGTrackingDealer,
    val dialogObserver: FragmentDialogOverlayObserver?,
    val scope: CoroutineScope,
    val enabled: StateFlow<Boolean>,
) {
    val overlayStack: MutableList<OverlayStackEntry> = ArrayList()

    var currentOverlayId: String? = null

    var retriggerJob: Job? = null

    /**
     * A screen event and the overlay that was open when it was tracked (null for none).
     */
    data class OverlayStackEntry(
        val overlayId: String?,
        val event: View.Screen,
    )
}
