package com.ralnenix.blossom.ogkitcompat.shop

import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.launchIn

/**
 * Make sure to properly interpret shop purchases on non-netshop pages.
 *
 * @property webBridgeEventDispatcher used to receive [WebBridgeEvent]s from the shop.
 *   Filter on [ShopPurchaseCompleted], then emit a [PurchaseCompletedTrackingEvent].
 * @property coroutineScope used to trigger the [HandlePurchaseCompletedTrackingEvent] action.
 * @property trackingDealer passed to [HandlePurchaseCompletedTrackingEvent] for generating and tracking the event.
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
        // Only ShopPurchaseCompleted passes. A fresh handler is built per event and their flows
        // run concurrently, so completion order is not guaranteed.
        webBridgeEventDispatcher.bridgeEvents
            .filterIsInstance<ShopPurchaseCompleted>()
            .flatMapMerge { bridgeEvent ->
                HandlePurchaseCompletedTrackingEvent(trackingDealer = trackingDealer)(
                    trackingEvent = PurchaseCompletedTrackingEvent(bridgeEvent = bridgeEvent),
                )
            }
            .launchIn(scope = coroutineScope)
    }
}
