package com.ralnenix.blossom.ogkitcompat.tracking

import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * This [PostCreate] goal filters [WebBridgeEvent]s for settings events from the shop
 * and stores the tracking consents they carry.
 *
 * @property webBridgeEventDispatcher used to listen for bridge events from the shop.
 * @property coroutineScope scope the filtered event stream is collected in.
 * @property trackingDealer its consent takes the global opt-in and the opt-in per service.
 */
public class HandleSettingsBridgeEvent(
    private val webBridgeEventDispatcher: WebBridgeEventDispatcher,
    private val coroutineScope: CoroutineScope,
    private val trackingDealer: TrackingDealer,
) : PostCreate {

    /**
     * Nothing is tracked before this runs, and each call adds another collector that lives as long
     * as coroutineScope.
     */
    override fun onPostCreate() {
        // Only WebBridgeEvent.Settings passes. The consents are written asynchronously, and an
        // exception stops the collection.
        webBridgeEventDispatcher.bridgeEvents
            .filterIsInstance<WebBridgeEvent.Settings>()
            .onEach { bridgeEvent ->
                trackingDealer.consent.setGlobalConsent(bridgeEvent.tracking.globalOptIn)
                trackingDealer.consent.setConsentsForServices(bridgeEvent.tracking.services.associate { it.name to it.optIn })
            }.launchIn(scope = coroutineScope)
    }
}
