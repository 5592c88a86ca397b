/*
 * A "click" tracking event whose params merge the target with caller-supplied extras.
 */
package com.ralnenix.ogkit.tracking.api

data class ClickEvent(
    val target: String,
    val additionalParams: Map<String, Any>
): TrackingEvent {
    override val name: String = "click"
    override val params: Map<String, Any> = buildMap {
        put("target", target)
        // Runs after the target is put, so an extra "target" key replaces it.
        putAll(additionalParams)
    }

    companion object
}
