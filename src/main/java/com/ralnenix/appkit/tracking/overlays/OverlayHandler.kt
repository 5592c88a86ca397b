/*
 * Turns show and dismiss calls into OverlayEvents on a shared flow, emitting each from a coroutine
 * in the given scope so callers never suspend.
 */
package com.ralnenix.appkit.tracking.overlays

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class OverlayHandler(
    val coroutineScope: CoroutineScope,
) {

    /**
     * With no replay or buffer, events emitted while nothing collects are lost, and emit waits for
     * active collectors.
     */
    private val _events = MutableSharedFlow<OverlayEvent>()
    val event = _events.asSharedFlow()

    fun onShowOverlay(overlayId: String) {
        coroutineScope.launch { _events.emit(OverlayEvent.Show(overlayId)) }
    }

    fun onDismissOverlay(overlayId: String) {
        coroutineScope.launch { _events.emit(OverlayEvent.Dismiss(overlayId)) }
    }

    companion object {
        fun create(coroutineScope: CoroutineScope) = OverlayHandler(coroutineScope)
    }
}
