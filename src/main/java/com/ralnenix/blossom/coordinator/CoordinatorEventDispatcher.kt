package com.ralnenix.blossom.coordinator

import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.ogkit.base.Event
import com.ralnenix.ogkit.navigation.Navigation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn

/**
 * Turns app start, page changes, navigations and web bridge calls into [CoordinatorEvent]s. Events
 * are buffered until [events] has a collector, so an app start sent before the coordinator
 * collects is not lost.
 */
class CoordinatorEventDispatcher(coroutineScope: CoroutineScope) {
    private val channel = Channel<CoordinatorEvent>(Channel.UNLIMITED)

    val events: SharedFlow<CoordinatorEvent> =
        channel.receiveAsFlow().shareIn(coroutineScope, SharingStarted.Lazily)

    fun onAppStart() {
        channel.trySend(CoordinatorEvent.AppStart)
    }

    /** The shop page changed to [url]. */
    fun targetChanged(url: String?) {
        channel.trySend(CoordinatorEvent.ScreenView(url))
    }

    /** A native screen opened; the event is only read, not consumed. */
    fun onNavigation(event: Event<Navigation?>) {
        (event.content as? Navigation.JetpackNavigation)?.let {
            channel.trySend(CoordinatorEvent.ScreenView(it.url))
        }
    }

    fun onBridgeEvent(event: WebBridgeEvent) {
        val name = when (event) {
            is WebBridgeEvent.Generic -> event.key
            is WebBridgeEvent.Purchase -> "purchaseCompleted"
            is WebBridgeEvent.PurchaseNet -> "purchaseCompletedNet"
            is WebBridgeEvent.User -> "userInfo"
            is WebBridgeEvent.Badge.Cart -> "basket"
            is WebBridgeEvent.Badge.Wishlist -> "wishlist"
            is WebBridgeEvent.Badge.Voucher -> "voucher"
            is WebBridgeEvent.PromoCode -> "promoCode"
            is WebBridgeEvent.Tracking -> "tracking"
            is WebBridgeEvent.TrackingGlobalContext -> "trackingGlobalContext"
            is WebBridgeEvent.Title -> "title"
            is WebBridgeEvent.Print -> "print"
            is WebBridgeEvent.Settings -> "settings"
            is WebBridgeEvent.Login -> "login"
            is WebBridgeEvent.ShowPushPromotionLayer -> "requestShowPushPromotionLayer"
            is WebBridgeEvent.Cid -> "adjustCid"
            is WebBridgeEvent.Sharing -> "sharing"
            else -> return
        }
        channel.trySend(CoordinatorEvent.WebBridgeCall(name))
    }
}
