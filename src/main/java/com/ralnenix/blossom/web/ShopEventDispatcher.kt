package com.ralnenix.blossom.web

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The page load events of the shop's web views.
 */
interface ShopEventDispatcher {
    val shopEvents: SharedFlow<ShopEvent>
}

/**
 * Passes each dispatched event to the collectors of [shopEvents]; events are not replayed.
 */
class ShopEventDispatcherImpl : ShopEventDispatcher {
    private val _shopEvents = MutableSharedFlow<ShopEvent>()
    override val shopEvents: SharedFlow<ShopEvent> = _shopEvents.asSharedFlow()

    suspend fun dispatch(event: ShopEvent) {
        _shopEvents.emit(event)
    }
}
