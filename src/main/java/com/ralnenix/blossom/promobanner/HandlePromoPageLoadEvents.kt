package com.ralnenix.blossom.promobanner

import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.web.ShopEvent
import com.ralnenix.blossom.web.ShopEventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Emits a [TriggerEvent] when a page containing the configured promo code URL fragment has been fully loaded in the web shop.
 *
 * This implementation listens to [ShopEvent]s from the [ShopEventDispatcher] - specifically [ShopEvent.Started] and [ShopEvent.Finished] -
 * and detects if the URL matches the configured `promoUrlSubstring`. A [TriggerEvent] is emitted only upon the completion of loading
 * a matching page.
 *
 * This behavior is driven by the [PromoBannerFeatureConfiguration.promoUrlSubstring].
 *
 * @see PromoBannerFeatureConfiguration
 */
internal class HandlePromoPageLoadEvents(
    private val eventHandler: HandlePromoTriggerEvents,
    private val featureConfig: StateFlow<PromoBannerFeatureConfiguration>,
    private val shopEventDispatcher: ShopEventDispatcher,
    private val coroutineScope: CoroutineScope,
) : PostCreate {

    /**
     * Set when a matching page starts loading and cleared on the next Finished event, so each
     * matching load fires at most one trigger.
     */
    private var promoCodeInProductDetails = false

    override fun onPostCreate() {
        shopEventDispatcher.shopEvents
            .filter { featureConfig.value.isEnabled }
            .onEach { shopEvent: ShopEvent ->
                val promoUrlSubstring = featureConfig.value.promoUrlSubstring

                val shopEventUrl = shopEvent.url
                // With no configured substring or no event URL, the event is ignored and the
                // pending flag stays as it was.
                if (promoUrlSubstring != null && shopEventUrl != null) {
                    if (shopEvent is ShopEvent.Started && shopEventUrl.contains(promoUrlSubstring)) {
                        promoCodeInProductDetails = true
                    }
                    else if (shopEvent is ShopEvent.Finished && promoCodeInProductDetails) {
                        promoCodeInProductDetails = false
                        eventHandler.onTriggerEvent(
                            TriggerEvent(shopEventUrl, true)
                        )
                    }
                }
            }.launchIn(coroutineScope)
    }
}
