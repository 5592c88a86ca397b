package com.ralnenix.blossom.promobanner

import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.web.JavaScriptEvent
import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Handles bridge events to trigger promo prompts based on user interaction within the web shop.
 *
 * This implementation listens to incoming [WebBridgeEvent]s, filters for promo-specific JavaScript actions,
 * extracts voucher-related information and forwards it to the [HandlePromoTriggerEvents] for display logic.
 */
internal class HandlePromoBridgeEvents(
    private val eventHandler: HandlePromoTriggerEvents,
    private val featureConfig: StateFlow<PromoBannerFeatureConfiguration>,
    private val webBridgeEventDispatcher: WebBridgeEventDispatcher,
    private val coroutineScope: CoroutineScope,
) : PostCreate {

    override fun onPostCreate() {
        // The configuration is read for each event, so toggling the feature takes effect without
        // resubscribing; events arriving while it is off are dropped, not queued.
        webBridgeEventDispatcher.bridgeEvents
            .filter { featureConfig.value.isEnabled }
            .filter { featureConfig.value.webBridgeTrigger }
            // the page's promoCode event says whether the entered code applies
            .onEach { if (it is WebBridgeEvent.PromoCode) eventHandler.onTriggerEvent(TriggerEvent(it.url, it.success)) }
            .filterIsInstance<WebBridgeEvent.JavaScriptAction>()
            .onEach { event ->
                if (
                    event.location == "DETAILS" &&
                    event.service == JavaScriptEvent.Ariadne &&
                    event.data?.contains("voucherCode") == true
                )
                    // The voucher value is stringified as-is, and a bridge trigger always reports
                    // success.
                    event.data?.get("voucherCode")?.let {
                        eventHandler.onTriggerEvent(
                            TriggerEvent(it.toString(), true)
                        )
                    }
            }.launchIn(coroutineScope)
    }
}
