/*
 * Maps a raw bridge value to a ShowPushPromotionLayer event, attaching the decoded data only when
 * it decodes and its headline and every USP's icon URL and text are non-blank; any other case
 * yields the event with null data rather than a failure.
 */
package com.ralnenix.blossom.web.parser.types

import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.model.PushPromotionLayerData
import com.ralnenix.appkit.base.lenientJson
import timber.log.Timber

/** @see WebBridgeEvent.ShowPushPromotionLayer */
internal fun parseShowPushPromotionLayer(url: String, value: String?): WebBridgeEvent.ShowPushPromotionLayer {
  if (value.isNullOrEmpty()) {
    return WebBridgeEvent.ShowPushPromotionLayer(url, null)
  }
  return try {
    val data = lenientJson.decodeFromString<PushPromotionLayerData>(value)
    if (data.headline.isBlank()) throw IllegalArgumentException("Headline is blank")
    data.usps.forEach { usp ->
      if (usp.iconUrl.isBlank() || usp.text.isBlank()) {
        throw IllegalArgumentException("USP list contains blank values")
      }
    }
    WebBridgeEvent.ShowPushPromotionLayer(url, data)
  } catch (e: Exception) {
    // Decode and validation errors stop here, so the caller's catch never sees them and gets an
    // event instead of null.
    Timber.e(e, "Failed to parse PushPromotionLayerData: $value")
    WebBridgeEvent.ShowPushPromotionLayer(url, null)
  }
}
