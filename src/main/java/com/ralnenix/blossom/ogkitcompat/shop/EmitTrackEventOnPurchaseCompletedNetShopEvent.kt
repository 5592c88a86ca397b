package com.ralnenix.blossom.ogkitcompat.shop

import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.launchIn

/**
 * Make sure to properly interpret shop purchases on netshop pages.
 *
 * @property webBridgeEventDispatcher used to receive [WebBridgeEvent]s from the netshop.
 *   Filter on [NetShopPurchaseCompleted], then emit a [PurchaseCompletedTrackingEvent].
 * @property coroutineScope used to trigger the [HandlePurchaseCompletedTrackingEvent] action.
 * @property trackingDealer passed to [HandlePurchaseCompletedTrackingEvent] for generating and tracking the event.
 */
public class EmitTrackEventOnPurchaseCompletedNetShopEvent(
    private val webBridgeEventDispatcher: WebBridgeEventDispatcher,
    private val coroutineScope: CoroutineScope,
    private val trackingDealer: TrackingDealer,
) : PostCreate {

    /**
     * Each call starts another collector, so calling this twice would track every purchase twice.
     */
    override fun onPostCreate() {
        // Inner flows are merged concurrently, so tracking for two purchases may overlap or finish
        // out of order. An exception from one cancels the whole collection in coroutineScope.
        webBridgeEventDispatcher.bridgeEvents
            .filterIsInstance<NetShopPurchaseCompleted>()
            .flatMapMerge { bridgeEvent ->
                HandlePurchaseCompletedTrackingEvent(trackingDealer = trackingDealer)(
                    trackingEvent = PurchaseCompletedTrackingEvent(bridgeEvent = bridgeEvent),
                )
            }
            .launchIn(scope = coroutineScope)
    }
}
