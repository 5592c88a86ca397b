package com.ralnenix.blossom.ogkitcompat.tracking

import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.launchIn

/**
 * This [PostCreate] goal filters [WebBridgeEvent]s for settings events from the shop
 * and hands them on for tracking.
 *
 * @property webBridgeEventDispatcher used to listen for bridge events from the shop.
 * @property coroutineScope scope used to trigger the tracking event handler.
 * @property trackingDealer passed to [HandleAppTrackingSettingsChangedEvent] for generating and tracking the event.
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
        // Only SettingsBridgeEvent passes, and the tracking-settings handler is rebuilt per event.
        // Merged flows may overlap, and an exception in one stops the collection.
        webBridgeEventDispatcher.bridgeEvents
            .filterIsInstance<SettingsBridgeEvent>()
            .flatMapMerge { bridgeEvent ->
                HandleAppTrackingSettingsChangedEvent(tracking = trackingDealer)(
                    trackingEvent = SettingsBridgeTrackingEvent(bridgeEvent = bridgeEvent),
                )
            }.launchIn(scope = coroutineScope)
    }
}
