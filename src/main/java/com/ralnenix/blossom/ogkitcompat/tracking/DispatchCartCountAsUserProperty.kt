package com.ralnenix.blossom.ogkitcompat.tracking

import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.launchIn

/**
 * This dispatch receives all [WebBridgeEvent]s and filters those reporting a cart count update.
 * [HandleCartCountTrackingEvent] is merged into the filtered event stream.
 *
 * @property tracking passed to the actions to make sure the tracking is handled correctly.
 * @property webBridgeEventDispatcher the event stream we filter to be notified of the respective events.
 * @property coroutineScope is the scope we use to trigger the actual tracking event actions.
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
        // Updates are handled concurrently, so if two counts arrive close together the older one
        // may be tracked last. An exception ends all further tracking here.
        webBridgeEventDispatcher.bridgeEvents
            .filterIsInstance<CartCountUpdatedBridgeEvent>()
            .flatMapMerge { bridgeEvent ->
                HandleCartCountTrackingEvent(tracking = tracking)(
                    trackingEvent = CartCountTrackingEvent(bridgeEvent = bridgeEvent),
                )
            }.launchIn(scope = coroutineScope)
    }
}
