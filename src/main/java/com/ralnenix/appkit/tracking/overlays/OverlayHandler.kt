package com.ralnenix.appkit.tracking.overlays

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class OverlayHandler(
    val coroutineScope: CoroutineScope,
) {

    /**
     * With no replay and no buffer, events emitted while nobody collects are lost.
     */
    private val _events = MutableSharedFlow<OverlayEvent>()
    val event = _events.asSharedFlow()

    companion object {
        fun create(coroutineScope: CoroutineScope) = OverlayHandler(coroutineScope)
    }
}
