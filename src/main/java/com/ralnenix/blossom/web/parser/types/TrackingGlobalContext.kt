/*
 * Decodes a JSON payload with the lenient `lenientJson` decoder and returns a
 * `WebBridgeEvent.TrackingGlobalContext` that pairs the given URL with the payload's adjust,
 * airship, firebase and snowplow lists, each kept as raw `JsonObject`s.
 */
package com.ralnenix.blossom.web.parser.types

import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.appkit.base.lenientJson
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonObject

internal fun parseTrackingGlobalContext(url: String, json: String?): WebBridgeEvent.TrackingGlobalContext {
    @Serializable
    data class TrackingGlobalContext(
        val adjust: List<JsonObject>?,
        val airship: List<JsonObject>?,
        val firebase: List<JsonObject>?,
        val snowplow: List<JsonObject>?,
    )

    // A null `json` reaches the decoder as an empty string; any decoding exception propagates to
    // the caller.
    val schemaObject = lenientJson.decodeFromString<TrackingGlobalContext>(json ?: "")
    return WebBridgeEvent.TrackingGlobalContext(url,
        schemaObject.adjust,
        schemaObject.airship,
        schemaObject.firebase,
        schemaObject.snowplow)
}
