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
 * This dispatch receives all [WebBridgeEvent]s and filters those reporting a cart count update.
 * Each count is set on [tracking] as the "cart_count" [UserProperty].
 *
 * @property tracking receives the count as a user property.
 * @property webBridgeEventDispatcher the event stream we filter to be notified of the respective events.
 * @property coroutineScope is the scope the filtered event stream is collected in.
 */
public class DispatchCartCountAsUserProperty(
    private val tracking: TrackingDealer,
    private val webBridgeEventDispatcher: WebBridgeEventDispatcher,
    private val coroutineScope: CoroutineScope,
) : PostCreate {

    /**
     * Each call launches one more collector in coroutineScope, and that collector keeps running
     * until the scope is cancelled.
     */
    override fun onPostCreate() {
        // TrackingDealer publishes each property in its own coroutine, so if two counts arrive
        // close together the older one may be tracked last. An exception ends all further tracking here.
        webBridgeEventDispatcher.bridgeEvents
            .filterIsInstance<WebBridgeEvent.Badge.Cart>()
            .onEach { bridgeEvent ->
                tracking.setUserProperty(UserProperty(key = "cart_count", value = bridgeEvent.count.toString()))
            }.launchIn(scope = coroutineScope)
    }
}
