package com.ralnenix.ogkit.tracking.api

/**
 * A screen or dialog named [view] was shown.
 */
data class ViewEvent(
    val view: String,
    val additionalParams: Map<String, Any>,
) : TrackingEvent {
    override val name: String = "view"

    /**
     * Added after view, so a "view" key in additionalParams replaces it.
     */
    override val params: Map<String, Any> = buildMap {
        put("view", view)
        putAll(additionalParams)
    }
}
