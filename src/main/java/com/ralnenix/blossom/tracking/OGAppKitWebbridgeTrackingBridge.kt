/*
 * Turns cart and wishlist badge events from the web bridge into tracking interactions. After
 * onPostCreate, two flows each pair a badge event with the previous one of its own type and track
 * an add only when the count rises.
 */
package com.ralnenix.blossom.tracking

import com.ralnenix.ogkit.base.util.combineWithPreviousValue
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The [OGAppKitWebbridgeTrackingBridge] takes [WebBridgeEvent]s and feeds them into the [OGTracking] api.
 */
class OGAppKitWebbridgeTrackingBridge(
    private val webBridgeEventDispatcher: WebBridgeEventDispatcher,
    private val ogTracking: OGTracking,
    private val coroutineScope: CoroutineScope,
) : PostCreate {

    /**
     * Each call starts two more collectors in coroutineScope, and they run until that scope is
     * cancelled.
     */
    override fun onPostCreate() {

        // Cart Events
        webBridgeEventDispatcher.bridgeEvents
            .filterIsInstance<WebBridgeEvent.Badge.Cart>()
            .combineWithPreviousValue()
            .onEach { (old, new) ->
                if (new.count > (old?.count ?: 0)) {
                    // When old is null the count is compared with 0, so a count of 2 tracks one
                    // add; a jump from 1 to 4 still tracks a single AddToCart, and 5 to 3 tracks
                    // nothing.
                    ogTracking.track(event = Interaction.AddToCart)
                }
            }.launchIn(coroutineScope)

        // WishList Events
        webBridgeEventDispatcher.bridgeEvents
            .filterIsInstance<WebBridgeEvent.Badge.Wishlist>()
            .combineWithPreviousValue()
            .onEach { (old, new) ->
                if (new.count > (old?.count ?: 0)) {
                    // The wishlist follows the same rule: 2 to 3 tracks AddToWishlist, while an
                    // unchanged or lower count tracks nothing.
                    ogTracking.track(event = Interaction.AddToWishlist)
                }
            }.launchIn(coroutineScope)
    }
}
