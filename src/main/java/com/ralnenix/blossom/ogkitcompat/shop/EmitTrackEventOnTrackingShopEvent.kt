package com.ralnenix.blossom.ogkitcompat.shop

import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.launchIn

/**
 * Make sure every non-purchase shop interaction is properly reported.
 *
 * @property webBridgeEventDispatcher used to receive [WebBridgeEvent]s from the shop.
 *   Filter on [ShopEvent], then emit a [ShopEventTrackingEvent].
 * @property coroutineScope used to trigger the [HandleShopTrackingEvent] event action.
 * @property trackingDealer passed to the [HandleShopTrackingEvent] action to produce the actual tracking events.
 */
public class EmitTrackEventOnTrackingShopEvent(
    private val webBridgeEventDispatcher: WebBridgeEventDispatcher,
    private val coroutineScope: CoroutineScope,
    private val trackingDealer: TrackingDealer,
) : PostCreate {

    /**
     * Runs until coroutineScope is cancelled. The Job from launchIn is not kept, so this class
     * cannot stop the collection itself.
     */
    override fun onPostCreate() {
        // Every ShopEvent subtype passes the filter. Each gets its own handler, and the merged
        // handlers may run at the same time.
        webBridgeEventDispatcher.bridgeEvents
            .filterIsInstance<ShopEvent>()
            .flatMapMerge { bridgeEvent ->
                HandleShopTrackingEvent(trackingDealer = trackingDealer)(
                    trackingEvent = ShopEventTrackingEvent(bridgeEvent = bridgeEvent),
                )
            }.launchIn(scope = coroutineScope)
    }
}
