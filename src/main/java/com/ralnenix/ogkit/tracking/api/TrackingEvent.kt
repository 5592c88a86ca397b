package com.ralnenix.ogkit.tracking.api

/**
 * An event handed to the [TrackingDealer] and from there to every tracking service.
 */
interface TrackingEvent {
    val name: String

    val params: Map<String, Any>
        get() = emptyMap()
}
