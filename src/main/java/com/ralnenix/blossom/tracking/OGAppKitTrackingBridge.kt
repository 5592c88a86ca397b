/*
 * Forwards app tracking into the OGTracking api. Once onPostCreate runs, every event from the
 * TrackingDealer goes through mapToOGEvent and only non-null results are tracked. Each emission of
 * the stored consent state is copied into OGTracking as one global consent plus one consent per
 * known service id. mapToOGEvent is a lookup from view names, click targets and purchase data to
 * fixed OGEvent values. For push and country screens it lower-cases the "origin" parameter and
 * looks it up in the lazy tables at the end of the file, and an unknown view, target or origin
 * yields null.
 */
package com.ralnenix.blossom.tracking

import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.appkit.tracking.event.OGEvent
import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.appkit.tracking.services.OGTrackingServiceId
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.ogkit.tracking.api.ClickEvent
import com.ralnenix.ogkit.tracking.api.GenericTrackingEvent
import com.ralnenix.ogkit.tracking.api.PurchaseCompletedItem
import com.ralnenix.ogkit.tracking.api.PurchaseEvent
import com.ralnenix.ogkit.tracking.api.PurchaseNetEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.tracking.api.TrackingEvent
import com.ralnenix.ogkit.tracking.api.ViewEvent
import com.ralnenix.ogkit.tracking.api.collectEvents
import java.util.Locale
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The [OGAppKitTrackingBridge] takes the [TrackingEvent]s of the [TrackingDealer] and feeds those
 * that [mapToOGEvent] maps into the [OGTracking] api, and hands it the tracking consents.
 */
class OGAppKitTrackingBridge(
    private val trackingDealer: TrackingDealer,
    private val ogTracking: OGTracking,
) : PostCreate {

    /**
     * Both collectors are started in the dealer's own coroutine scope, so they run as long as that
     * scope does; this bridge forwards nothing before this method is called.
     */
    override fun onPostCreate() {
        // Events that map to null are dropped here rather than tracked.
        trackingDealer.collectEvents(trackingDealer.coroutineScope) { event ->
            mapToOGEvent(event)?.let { ogTracking.track(it) }
        }
        // and the consents that the app keeps (the shop's settings), globally and per service by name
        trackingDealer.consent.trackingConsentLocalDataSource.trackingConsentState.onEach { state ->
            ogTracking.setGlobalConsent(state.globalConsent)
            // Matches each known service id to a stored consent entry by comparing the enum name
            // case-insensitively, so a key that differs only in case still applies. Ids with no
            // entry get no setConsent call and keep whatever OGTracking already had, and entries
            // whose key matches no id are ignored. If several keys match one id, find takes the
            // first in iteration order.
            OGTrackingServiceId.entries.forEach { id ->
                state.serviceConsents.entries.find { it.key.equals(id.name, ignoreCase = true) }?.let { ogTracking.setConsent(id, it.value) }
            }
        }.launchIn(trackingDealer.coroutineScope)
    }
}

/**
 * Prompt views and push-permission clicks need a recognised origin. Views read it from params and
 * clicks from additionalParams, both lower-cased with Locale.ROOT, so "OnBoarding" and
 * "onboarding" match the same entry. Purchases take the currency from the first item only and
 * return null when the list is empty or that currency is null. The amount is summed over all
 * items, e.g. items of 10.0 x 2 and 5.0 x null give Purchase(currency, 25.0f).
 */
fun mapToOGEvent(event: TrackingEvent): OGEvent? =
    when(event) {
        is ViewEvent -> when(event.view) {
            "pushNotifications_prePush" -> event.params["origin"]?.let { pushPromotionOverlayEvents[it.toString().lowercase(Locale.ROOT)] }
            "pushNotifications_systemPush" -> event.params["origin"]?.let { pushSystemOverlayEvents[it.toString().lowercase(Locale.ROOT)] }
            "countrySelection" -> event.params["origin"]?.let { changeCountryEvents[it.toString().lowercase(Locale.ROOT)] }
            "inbox" -> View.Screen.InAppInboxOverview
            "error" -> View.Screen.Error
            "inbox_message" -> View.Screen.InAppInboxMessage
            else -> null
        }
        is ClickEvent -> when(event.target) {
            // bottom navigation events
            "navigation_assortment" -> Interaction.AssortmentBottomNavigationEntry
            "navigation_wishlist" -> Interaction.WishlistBottomNavigationEntry
            "navigation_cart" -> Interaction.CartBottomNavigationEntry
            "navigation_shop" -> Interaction.HomeBottomNavigationEntry
            "navigation_profile" -> Interaction.AccountBottomNavigationEntry
            // tab reset events
            "reset_assortment" -> Interaction.ResetAssortmentTab
            "reset_wishlist" -> Interaction.ResetWishlistTab
            "reset_cart" -> Interaction.ResetCartTab
            "reset_shop" -> Interaction.ResetHomeTab
            "reset_profile" -> Interaction.ResetAccountTab
            // onboarding events
            "ftue_firstScreen_buttonLogin" -> Interaction.WelcomeLogin
            "ftue_firstScreen_buttonRegister" -> Interaction.WelcomeRegister
            "ftue_firstScreen_changeCountry" -> Interaction.WelcomeChangeCountry
            "ftue_firstScreen_buttonToShop" -> Interaction.WelcomeSkip
            // navigation back
            "top_app_bar_navigation_icon_clicked" -> Interaction.Back
            // inbox events
            "inbox_overview_openMessage" -> Interaction.OpenInboxMessage
            "inbox_message_delete" -> Interaction.DeleteInboxMessage
            // push notification permission events
            "pushNotifications_prePush_yes" -> when(event.additionalParams["origin"]?.toString()?.lowercase(Locale.ROOT)) {
                "promotionwebbridge" -> Interaction.PPLConfirmWebBridge
                "screenviews" -> Interaction.PPLConfirmScreenViews
                "onboarding" -> Interaction.PPLConfirmOnboarding
                "orderconfirmation" -> Interaction.PPLConfirmOrderConfirmation
                else -> null
            }
            "pushNotifications_prePush_no" -> when(event.additionalParams["origin"]?.toString()?.lowercase(Locale.ROOT)) {
                "promotionwebbridge" -> Interaction.PPLCloseWebBridge
                "screenviews" -> Interaction.PPLCloseScreenViews
                "onboarding" -> Interaction.PPLCloseOnboarding
                "orderconfirmation" -> Interaction.PPLCloseOrderConfirmation
                else -> null
            }
            "pushNotifications_systemPush_yes" -> when(event.additionalParams["origin"]?.toString()?.lowercase(Locale.ROOT)) {
                "promotionwebbridge" -> Interaction.PushSystemConfirmWebBridge
                "screenviews" -> Interaction.PushSystemConfirmScreenViews
                "onboarding" -> Interaction.PushSystemConfirmOnboarding
                "orderconfirmation" -> Interaction.PushSystemConfirmOrderConfirmation
                else -> null
            }
            "pushNotifications_systemPush_no" -> when(event.additionalParams["origin"]?.toString()?.lowercase(Locale.ROOT)) {
                "promotionwebbridge" -> Interaction.PushSystemCloseWebBridge
                "screenviews" -> Interaction.PushSystemCloseScreenViews
                "onboarding" -> Interaction.PushSystemCloseOnboarding
                "orderconfirmation" -> Interaction.PushSystemCloseOrderConfirmation
                else -> null
            }
            else -> null
        }
        is GenericTrackingEvent -> when(event::class.java.toString()) {
            else -> null
        }
        is PurchaseEvent -> event.purchaseData.firstOrNull()?.let { purchaseData ->
            purchaseData.currency?.let { currency ->
                Interaction.Purchase(currency, event.purchaseData.sum().toFloat())
            }
        }
        is PurchaseNetEvent -> event.purchaseData.items.firstOrNull()?.let { purchaseData ->
            purchaseData.currency?.let { currency ->
                Interaction.Purchase(currency, event.purchaseData.items.sum().toFloat())
            }
        }
        else -> null
    }

/**
 * Totals the items as amount times quantity, counting a missing amount as 0.0 and a missing
 * quantity as 1. An item with amount 4.5 and no quantity adds 4.5, and an empty list gives 0.0.
 */
fun List<PurchaseCompletedItem>.sum(): Double =
    sumOf { item ->
        (item.itemAmount ?: 0.0) * (item.itemQuantity ?: 1)
    }

// Lookup tables keyed by the lower-case "origin" parameter
private val pushSystemOverlayEvents: Map<String, View.Overlay> by lazy {
    // Keys are written in camel case and lower-cased once, on first access through lazy, so a
    // lookup with an origin lower-cased the same way matches; "promotionWebBridge" becomes
    // "promotionwebbridge".
    mapOf(
        "promotionWebBridge" to View.Overlay.PushSystemDialogPromotionWebBridge,
        "screenViews" to View.Overlay.PushSystemDialogScreenViews,
        "onboarding" to View.Overlay.PushSystemDialogOnboarding,
        "orderConfirmation" to View.Overlay.PushSystemDialogOrderConfirmation,
    ).mapKeys {
        // Locale.ROOT keeps the result independent of the device locale and matches the
        // lower-casing applied to the incoming origin.
        it.key.lowercase(Locale.ROOT)
    }
}

/**
 * Same shape as the system dialog table, but it selects the promotion layer overlay for the
 * pushNotifications_prePush view.
 */
private val pushPromotionOverlayEvents: Map<String, View.Overlay> by lazy {
    mapOf(
        "promotionWebBridge" to View.Overlay.PushPromotionLayerPromotionWebBridge,
        "screenViews" to View.Overlay.PushPromotionLayerScreenViews,
        "onboarding" to View.Overlay.PushPromotionLayerOnboarding,
        "orderConfirmation" to View.Overlay.PushPromotionLayerOrderConfirmation,
    ).mapKeys {
        it.key.lowercase(Locale.ROOT)
    }
}

/**
 * Every listed origin leads to the same CountryScreen, so this table only decides whether a
 * countrySelection view is tracked at all; any other origin yields null.
 */
private val changeCountryEvents: Map<String, View> by lazy {
    mapOf(
        "onboarding" to View.Screen.CountryScreen,
        "logout" to View.Screen.CountryScreen,
        "changeCountry" to View.Screen.CountryScreen,
        "orderConfirmation" to View.Screen.CountryScreen,
        "inAppWebBridge" to View.Screen.CountryScreen,
        "menu" to View.Screen.CountryScreen,
    ).mapKeys {
        // If two keys ever differ only in case, mapKeys keeps the value of the later one.
        it.key.lowercase(Locale.ROOT)
    }
}
