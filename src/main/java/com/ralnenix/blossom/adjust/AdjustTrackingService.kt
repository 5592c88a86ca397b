/*
 * Forwards the app's tracking events to the Adjust SDK and turns the SDK on and off as the feature
 * configuration changes. The config StateFlow drives the enabled flag and also maps event names to
 * Adjust tokens. Each tracked event becomes an AdjustEvent that gets, in order, custom parameters,
 * purchase revenue for purchase events and every event param as a partner parameter, and is then
 * sent.
 */
package com.ralnenix.blossom.adjust

import android.content.Context
import android.net.Uri
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustDeeplink
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustInstance
import com.adjust.sdk.AdjustThirdPartySharing
import com.ralnenix.ogkit.tracking.api.PurchaseCompletedItem
import com.ralnenix.ogkit.tracking.api.PurchaseEvent
import com.ralnenix.ogkit.tracking.api.PurchaseNetEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.tracking.api.TrackingEvent
import com.ralnenix.ogkit.tracking.api.TrackingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class AdjustTrackingService internal constructor(
    trackingDealer: TrackingDealer,
    coroutineScope: CoroutineScope,
    private val adjustEventInjection: AdjustEventInjection,
    private val config: StateFlow<AdjustTrackingFeatureConfiguration>,
    private val adjust: AdjustInstance = Adjust.getDefaultInstance(),
    private val context: Context
) : TrackingService(
    trackingDealer,
    true,
    listOf("adjust")
) {
    init {
        // Only changes of the enabled flag pass through, so other config updates don't set
        // isEnabled again.
        config
            .map { it.isEnabled }
            .distinctUntilChanged()
            .onEach { isEnabled = it }
            .launchIn(coroutineScope)
    }

    internal fun appWillOpen(deepLinkUrl: Uri) {
        adjust.processDeeplink(AdjustDeeplink(deepLinkUrl), context)
    }

    /**
     * The service name is ignored, and the consent value alone becomes the third-party sharing
     * flag.
     */
    override fun handleConsent(serviceName: String, value: Boolean) {
        adjust.trackThirdPartySharing(AdjustThirdPartySharing(value))
    }

    override fun onIsEnabledChanged(value: Boolean) = if (value) adjust.enable() else adjust.disable()

    override fun performTrackEvent(trackingEvent: TrackingEvent) {
        // Events with no mapping, or with a blank token, are dropped and never reach Adjust.
        val adjustEventToken = config.value.eventIdMapping[trackingEvent.name]?.ifBlank { null } ?: return
        val adjustEvent = AdjustEvent(adjustEventToken)
        adjustEventInjection.injectCustomParameter(adjustEventToken, trackingEvent, adjustEvent)
        injectDefaultParameters(trackingEvent, adjustEvent)

        // Event params are added after the injected parameters, and each value is sent through
        // toString().
        for ((key, value) in trackingEvent.params) {
            adjustEvent.addPartnerParameter(key, value.toString())
        }
        adjust.trackEvent(adjustEvent)
    }

    private fun injectDefaultParameters(
        event: TrackingEvent,
        adjustEvent: AdjustEvent
    ) {
        when (event) {
            is PurchaseEvent -> injectPurchaseData(adjustEvent, event.purchaseData)
            is PurchaseNetEvent -> injectPurchaseData(adjustEvent, event.purchaseData.items)
            else -> {} // nothing to do here
        }
    }

    private companion object {
        /**
         * A missing amount counts as 0.0 and a missing quantity as 1, so an amount of 2.5 with no
         * quantity gives 2.5.
         */
        val PurchaseCompletedItem.priceTotal get() = (itemAmount ?: 0.0) * (itemQuantity ?: 1)
        fun injectPurchaseData(adjustEvent: AdjustEvent, purchaseItems: List<PurchaseCompletedItem>) {
            val firstItem = purchaseItems.firstOrNull() ?: return

            // Revenue sums all items, so 2.5×2 plus 1.0×1 gives 6.0. Currency and order id come
            // from the first item only, and an empty list sets nothing.
            val revenue = purchaseItems.sumOf { it.priceTotal }
            adjustEvent.setRevenue(revenue, firstItem.currency)
            adjustEvent.setOrderId(firstItem.orderId)

            adjustEvent.addPartnerParameter("orderId", firstItem.orderId)
            adjustEvent.addPartnerParameter("publisherId", firstItem.publisherId)
        }
    }
}
