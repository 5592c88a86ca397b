/*
 * Decodes a JSON tracking-settings payload into local serializable classes, then copies the result
 * into a WebBridgeEvent.Settings tagged with the given url. The local classes only shape the
 * decoding; callers get the bridge's own nested types.
 */
package com.ralnenix.blossom.web.parser.types

import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.appkit.base.lenientJson
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString

internal fun parseSettings(
    url: String,
    json: String?,
): WebBridgeEvent.Settings {
    @Serializable
    class Service(
        val name: String,
        val optIn: Boolean,
    )

    @Serializable
    class Tracking(
        val globalOptIn: Boolean,
        val services: List<Service>?,
    )

    @Serializable
    class SettingsData(
        val tracking: Tracking,
    )

    // A null json becomes an empty string and is still decoded; nothing here catches decoding
    // exceptions.
    return with(
        lenientJson.decodeFromString<SettingsData>(
            string = json.orEmpty()
        )
    ) {
        WebBridgeEvent.Settings(
            url = url,
            tracking = WebBridgeEvent.Settings.Tracking(
                globalOptIn = tracking.globalOptIn,
                services = tracking.services
                    ?.map {
                        WebBridgeEvent.Settings.Tracking.Service(
                            name = it.name,
                            optIn = it.optIn
                        )
                    } ?: emptyList()
            ),
        )
    }
}
