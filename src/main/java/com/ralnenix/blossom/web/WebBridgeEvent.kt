package com.ralnenix.blossom.web

import com.ralnenix.blossom.user.api.UserInfo
import com.ralnenix.blossom.web.model.PushPromotionLayerData
import com.ralnenix.ogkit.tracking.api.PurchaseCompletedItem
import com.ralnenix.ogkit.tracking.api.PurchaseCompletedNetData
import kotlinx.serialization.json.JsonObject

/**
 * An event that the shop's JavaScript reported over the web bridge, on the page at [url].
 */
sealed interface WebBridgeEvent {
    val url: String

    /** "purchaseCompleted": the items of a completed purchase. */
    data class Purchase(
        override val url: String,
        val items: List<PurchaseCompletedItem>,
    ) : WebBridgeEvent

    /** "purchaseCompletedNet": a completed purchase on a netshop page. */
    data class PurchaseNet(
        override val url: String,
        val data: PurchaseCompletedNetData,
    ) : WebBridgeEvent

    /** "userInfo": the logged-in user. */
    data class User(
        override val url: String,
        val userInfo: UserInfo,
    ) : WebBridgeEvent

    /** A new count for one of the badges of the bottom navigation. */
    sealed interface Badge : WebBridgeEvent {
        val count: Int

        /** "basket" */
        data class Cart(override val url: String, override val count: Int) : Badge

        /** "wishlist" */
        data class Wishlist(override val url: String, override val count: Int) : Badge

        /** "voucher" */
        data class Voucher(override val url: String, override val count: Int) : Badge
    }

    /** "promoCode": whether a promo code was applied. */
    data class PromoCode(
        override val url: String,
        val success: Boolean,
    ) : WebBridgeEvent

    /** "tracking": a tracking payload of the shop. */
    data class Tracking(
        override val url: String,
        val data: String?,
    ) : WebBridgeEvent

    /** "trackingGlobalContext": the global tracking context per tracker. */
    data class TrackingGlobalContext(
        override val url: String,
        val adjust: List<JsonObject>?,
        val airship: List<JsonObject>?,
        val firebase: List<JsonObject>?,
        val snowplow: List<JsonObject>?,
    ) : WebBridgeEvent

    /** "title": the title of the page. */
    data class Title(
        override val url: String,
        val title: String?,
    ) : WebBridgeEvent

    /** "print": a request to print the document at [printUrl]. */
    data class Print(
        override val url: String,
        val title: String,
        val printUrl: String,
    ) : WebBridgeEvent

    /** "settings": the tracking settings the user chose in the shop. */
    data class Settings(
        override val url: String,
        val tracking: Tracking,
    ) : WebBridgeEvent {
        data class Tracking(
            val globalOptIn: Boolean,
            val services: List<Service>,
        ) {
            data class Service(
                val name: String,
                val optIn: Boolean,
            )
        }
    }

    /** "login": whether the user is logged in. */
    data class Login(
        override val url: String,
        val login: Boolean,
    ) : WebBridgeEvent

    /** "requestShowPushPromotionLayer": null data shows the default layer. */
    data class ShowPushPromotionLayer(
        override val url: String,
        val pushPromotionLayerData: PushPromotionLayerData?,
    ) : WebBridgeEvent

    /** "adjustCid": the campaign id, set as a global Adjust partner parameter under [key]. */
    data class Cid(
        override val url: String,
        val value: String?,
    ) : WebBridgeEvent {
        val key: String
            get() = "cid"
    }

    /** "sharing": a link to share. */
    data class Sharing(
        override val url: String,
        val title: String,
        val link: String,
    ) : WebBridgeEvent

    /** An action that a JavaScript [service] reported at [location]. */
    data class JavaScriptAction(
        override val url: String,
        val location: String?,
        val service: JavaScriptEvent?,
        val data: Map<String, Any?>?,
    ) : WebBridgeEvent

    /** Any other event, passed on with its raw [value]. */
    data class Generic(
        override val url: String,
        val key: String,
        val value: String?,
    ) : WebBridgeEvent
}
