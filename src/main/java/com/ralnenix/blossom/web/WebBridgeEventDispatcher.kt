package com.ralnenix.blossom.web

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The web bridge events of all web views.
 */
interface WebBridgeEventDispatcher {
    val bridgeEvents: SharedFlow<WebBridgeEvent>
}

/**
 * Passes each dispatched event to the collectors of [bridgeEvents]; events are not replayed.
 */
class WebBridgeEventDispatcherImpl : WebBridgeEventDispatcher {
    private val _bridgeEvents = MutableSharedFlow<WebBridgeEvent>()
    override val bridgeEvents: SharedFlow<WebBridgeEvent> = _bridgeEvents.asSharedFlow()

    /**
     * A null [event], one that could not be parsed from the page at [url], is dropped.
     */
    suspend fun dispatch(event: WebBridgeEvent?, url: String) {
        if (event != null) {
            _bridgeEvents.emit(event)
        }
    }
}
