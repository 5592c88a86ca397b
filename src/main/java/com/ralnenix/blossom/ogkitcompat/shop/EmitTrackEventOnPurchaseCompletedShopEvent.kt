package com.ralnenix.blossom.ogkitcompat.shop

import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.ogkit.tracking.api.PurchaseEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Make sure to properly interpret shop purchases on non-netshop pages.
 *
 * @property webBridgeEventDispatcher used to receive [WebBridgeEvent]s from the shop.
 *   Filter on [WebBridgeEvent.Purchase], then track a [PurchaseEvent].
 * @property coroutineScope the filtered event stream is collected in.
 * @property trackingDealer tracks the [PurchaseEvent].
 */
public class EmitTrackEventOnPurchaseCompletedShopEvent(
    private val webBridgeEventDispatcher: WebBridgeEventDispatcher,
    private val coroutineScope: CoroutineScope,
    private val trackingDealer: TrackingDealer,
) : PostCreate {

    /**
     * The returned Job is dropped, so collection stops only when coroutineScope is cancelled or a
     * handler throws. Calling this again starts a second collector.
     */
    override fun onPostCreate() {
        // Only WebBridgeEvent.Purchase passes. TrackingDealer emits each event in its own
        // coroutine, so completion order is not guaranteed.
        webBridgeEventDispatcher.bridgeEvents
            .filterIsInstance<WebBridgeEvent.Purchase>()
            .onEach { bridgeEvent -> trackingDealer.trackEvent(PurchaseEvent(bridgeEvent.items)) }
            .launchIn(scope = coroutineScope)
    }
}
