package com.ralnenix.blossom.ogkitcompat.tracking

import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.tracking.api.UserProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * This dispatch receives all [WebBridgeEvent]s and filters those reporting a wishlist count update.
 * Each count is set on [tracking] as the "wishlist_count" [UserProperty].
 *
 * @property tracking receives the count as a user property.
 * @property webBridgeEventDispatcher the event stream we filter to be notified of the respective events.
 * @property coroutineScope is the scope the filtered event stream is collected in.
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
        // Non-wishlist events are dropped. TrackingDealer publishes each property in its own
        // coroutine, so the last count tracked need not be the last one received.
        webBridgeEventDispatcher.bridgeEvents
            .filterIsInstance<WebBridgeEvent.Badge.Wishlist>()
            .onEach { bridgeEvent ->
                tracking.setUserProperty(UserProperty(key = "wishlist_count", value = bridgeEvent.count.toString()))
            }.launchIn(scope = coroutineScope)
    }
}
