package com.ralnenix.blossom.ogkitcompat.shop

import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.ogkit.tracking.api.PurchaseNetEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Make sure to properly interpret shop purchases on netshop pages.
 *
 * @property webBridgeEventDispatcher used to receive [WebBridgeEvent]s from the netshop.
 *   Filter on [WebBridgeEvent.PurchaseNet], then track a [PurchaseNetEvent].
 * @property coroutineScope the filtered event stream is collected in.
 * @property trackingDealer tracks the [PurchaseNetEvent].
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
        // TrackingDealer emits each event in its own coroutine, so two purchases may be tracked
        // out of order. An exception cancels the whole collection in coroutineScope.
        webBridgeEventDispatcher.bridgeEvents
            .filterIsInstance<WebBridgeEvent.PurchaseNet>()
            .onEach { bridgeEvent -> trackingDealer.trackEvent(PurchaseNetEvent(bridgeEvent.data)) }
            .launchIn(scope = coroutineScope)
    }
}
