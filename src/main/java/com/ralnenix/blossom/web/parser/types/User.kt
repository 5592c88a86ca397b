package com.ralnenix.blossom.web.parser.types

import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.appkit.base.lenientJson
import timber.log.Timber

/**
 * Parses a user info string from Blossom into a [WebBridgeEvent.User] object.
 * In case the value is `null`, empty, blank or `{}`, `null` will be returned.
 * Returns `null` if parsing failed.
 */
internal fun parseUser(url: String, value: String?): WebBridgeEvent.User? =
    if (value.isNullOrBlank()) {
        null
    } else if (value == "{}") {
        // Without this, "{}" would decode to a user with every field empty, because all fields
        // have defaults.
        null
    } else {
        try {
            lenientJson.decodeFromString(DataUserInfo.serializer(), value)
                .let { info ->
                    WebBridgeEvent.User(url, info.toUserInfo())
                }
        } catch (exception: Exception) {
            // Any decoding failure is logged and swallowed, so callers get the same null as for
            // missing input.
            Timber.w(exception, "Failed to parse user info (url: $url, value: $value)")
            null
        }
    }
