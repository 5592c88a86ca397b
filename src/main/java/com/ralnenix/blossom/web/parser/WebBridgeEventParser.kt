package com.ralnenix.blossom.web.parser

import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.parser.types.PrintData
import com.ralnenix.blossom.web.parser.types.parseSettings
import com.ralnenix.blossom.web.parser.types.parseShowPushPromotionLayer
import com.ralnenix.blossom.web.parser.types.parseTrackingGlobalContext
import com.ralnenix.blossom.web.parser.types.parseUser
import com.ralnenix.blossom.web.parser.types.SharingData
import com.ralnenix.appkit.base.lenientJson
import com.ralnenix.ogkit.tracking.api.PurchaseCompletedItem
import com.ralnenix.ogkit.tracking.api.PurchaseCompletedNetData
import kotlinx.serialization.decodeFromString
import timber.log.Timber

/**
 * Parses web bridge events, i.e. maps the event data emitted over the web bridge to the
 * corresponding [WebBridgeEvent] object.
 */
class WebBridgeEventParser {

  /**
   * Parse a single web bridge event.
   *
   * @param url URL the event belongs to
   * @param key Name of this event
   * @param value Actual event data
   *
   * @return A [WebBridgeEvent] fitting the passed [key], or `null` if the passed [value] could not
   * be parsed.
   */
  fun parse(url: String, key: String, value: String?): WebBridgeEvent? {
    // Any exception from a sub-parser, including malformed JSON, is logged and turned into null,
    // so one bad event never reaches the caller as a throw.
    return try {
      // Keys match exactly and case-sensitively; an unknown key is never dropped but passed
      // through raw as a Generic event.
      when (key) {
        "purchaseCompleted" -> parsePurchaseCompletedWebEvent(url, value)
        "purchaseCompletedNet" -> parsePurchaseCompletedNetWebEvent(url, value)
        "userInfo" -> parseUserWebEvent(url, value)
        "basket" -> parseBasketWebEvent(url, value)
        "wishlist" -> parseWishlistWebEvent(url, value)
        "voucher" -> parseVoucherWebEvent(url, value)
        "promoCode" -> parsePromoCodeWebEvent(url, value)
        "tracking" -> parseTrackingWebEvent(url, value)
        "title" -> parseTitleWebEvent(url, value)
        "print" -> parsePrintWebEvent(url, value)
        "settings" -> parseSettingsWebEvent(url, value)
        "login" -> parseLoginWebEvent(url, value)
        "requestShowPushPromotionLayer" -> parseShowPushPromotionLayer(url, value)
        "trackingGlobalContext" -> parseTrackingGlobalContext(url, value)
        "adjustCid" -> parseCidWebEvent(url, value)
        "sharing" -> parseSharingWebEvent(url, value)

        else -> WebBridgeEvent.Generic(url, key, value)
      }
    } catch (e: Exception) {
      // The raw value is logged unchanged, so this message carries the full event payload.
      Timber.e(e, "Failed to parse web bridge event (URL: $url; key: $key; value: $value)")
      null
    }
  }

  /**
   * A null value yields a Cid with an empty string rather than a failure.
   */
  private fun parseCidWebEvent(url: String, value: String?): WebBridgeEvent.Cid =
      WebBridgeEvent.Cid(url, value ?: "")

  /** Parse `PurchaseCompletedWebEvent`. */
  private fun parsePurchaseCompletedWebEvent(
    url: String,
    value: String?,
  ): WebBridgeEvent.Purchase {
    // A null value becomes an empty string, which the JSON decoder rejects with an exception;
    // parse then returns null instead of an empty purchase list.
    val items = lenientJson.decodeFromString<List<PurchaseCompletedItem>>(value ?: "")
    return WebBridgeEvent.Purchase(url, items)
  }

  /** Parse `PurchaseCompletedNetWebEvent`. */
  private fun parsePurchaseCompletedNetWebEvent(
    url: String,
    value: String?,
  ): WebBridgeEvent.PurchaseNet {
    // Same null handling as the purchase list: a missing value ends in a null result from parse.
    val netPurchase = lenientJson.decodeFromString<PurchaseCompletedNetData>(value ?: "")
    return WebBridgeEvent.PurchaseNet(url, netPurchase)
  }

  /** Parse `UserWebEvent`. */
  private fun parseUserWebEvent(url: String, value: String?): WebBridgeEvent.User? =
      parseUser(url, value)

  /** Parse `BasketWebEvent`. */
  private fun parseBasketWebEvent(url: String, value: String?): WebBridgeEvent.Badge.Cart =
      WebBridgeEvent.Badge.Cart(url, value?.toIntOrNull() ?: 0)

  /** Parse `WishlistWebEvent`. */
  private fun parseWishlistWebEvent(url: String, value: String?): WebBridgeEvent.Badge.Wishlist =
      WebBridgeEvent.Badge.Wishlist(url, value?.toIntOrNull() ?: 0)

  /** Parse `VoucherWebEvent`. */
  private fun parseVoucherWebEvent(url: String, value: String?): WebBridgeEvent.Badge.Voucher =
      WebBridgeEvent.Badge.Voucher(url, value?.toIntOrNull() ?: 0)

  /** Parse `PromoCodeWebEvent`. */
  private fun parsePromoCodeWebEvent(url: String, value: String?): WebBridgeEvent.PromoCode =
      WebBridgeEvent.PromoCode(url, value == "1")

  /** Parse `TrackingWebEvent`. */
  private fun parseTrackingWebEvent(url: String, value: String?): WebBridgeEvent.Tracking =
      WebBridgeEvent.Tracking(url, value)

  /** Parse `TitleWebEvent`. */
  private fun parseTitleWebEvent(url: String, value: String?): WebBridgeEvent.Title =
      WebBridgeEvent.Title(url, value)

  /** Parse `PrintWebEvent`. */
  private fun parsePrintWebEvent(url: String, value: String?): WebBridgeEvent.Print {
    // Both PrintData fields are non-null with no defaults, so a payload missing title or url
    // throws and parse returns null.
    val printData = lenientJson.decodeFromString<PrintData>(value ?: "")
    return WebBridgeEvent.Print(url, printData.title, printData.url)
  }

  /** Parse `SettingsWebEvent`. */
  private fun parseSettingsWebEvent(url: String, value: String?): WebBridgeEvent.Settings =
      parseSettings(url, value)

  /**
   * Parse `LoginWebEvent`. Passed [value] may be `"true"` to indicate the user is now logged in. In
   * any other case, the user is considered logged out.
   */
  private fun parseLoginWebEvent(url: String, value: String?): WebBridgeEvent.Login =
      WebBridgeEvent.Login(url, value.equals("true", ignoreCase = true))

  /** Parse `SharingWebEvent`. */
  private fun parseSharingWebEvent(url: String, value: String?): WebBridgeEvent.Sharing {
    // A null value throws here too, so a sharing event without data yields null from parse.
    val sharingData = lenientJson.decodeFromString<SharingData>(value ?: "")
    return WebBridgeEvent.Sharing(url, sharingData.title, sharingData.link)
  }
}
