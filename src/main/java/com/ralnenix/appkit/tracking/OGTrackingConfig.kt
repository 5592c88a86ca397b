/*
 * Holds the tracking switch, the log level and the mapping from screens to URL matchers, with
 * hand-written equality over those three fields. hashCode and toString also fold in an
 * observeOverlaysForScreenEvents flag that is fixed to true.
 */
package com.ralnenix.appkit.tracking

import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.appkit.tracking.uri.UrlMatcher

class OGTrackingConfig(
    val trackingEnabled: Boolean,
    val logLevel: LogLevel,
    val viewEventMapping: Map<View.Screen, List<UrlMatcher>>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OGTrackingConfig) return false
        if (trackingEnabled != other.trackingEnabled) return false
        if (logLevel != other.logLevel) return false
        if (viewEventMapping != other.viewEventMapping) return false
        return true
    }

    override fun hashCode(): Int {
        var result = trackingEnabled.hashCode()
        result = 31 * result + logLevel.hashCode()
        result = 31 * result + viewEventMapping.hashCode()
        // observeOverlaysForScreenEvents is always true
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String {
        return "OGTrackingConfig(" +
                "trackingEnabled=$trackingEnabled, " +
                "logLevel=${logLevel}, " +
                "viewEventMapping=$viewEventMapping, " +
                "observeOverlaysForScreenEvents=${true})"
    }
}
