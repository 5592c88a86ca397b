package com.ralnenix.blossom.ogkitcompat.tracking

import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.launchIn

/**
 * This dispatch receives all [WebBridgeEvent]s and filters those reporting a wishlist count update.
 * [HandleWishlistCountTrackingEvent] is merged into the filtered event stream.
 *
 * @property tracking passed to the actions to make sure the tracking is handled correctly.
 * @property webBridgeEventDispatcher the event stream we filter to be notified of the respective events.
 * @property coroutineScope is the scope we use to trigger the actual tracking event actions.
 */
public class DispatchWishlistCountAsUserProperty(
    private val tracking: TrackingDealer,
    private val webBridgeEventDispatcher: WebBridgeEventDispatcher,
    private val coroutineScope: CoroutineScope,
) : PostCreate {

    /**
     * Starts collection in coroutineScope and drops the Job. A second call would send every
     * wishlist update to tracking twice.
     */
    override fun onPostCreate() {
        // Non-wishlist events are dropped. Merged handler flows run concurrently, so the last
        // count tracked need not be the last one received.
        webBridgeEventDispatcher.bridgeEvents
            .filterIsInstance<WishlistCountUpdatedBridgeEvent>()
            .flatMapMerge { bridgeEvent ->
                HandleWishlistCountTrackingEvent(tracking = tracking)(
                    trackingEvent = WishlistCountTrackingEvent(bridgeEvent = bridgeEvent),
                )
            }.launchIn(scope = coroutineScope)
    }
}
