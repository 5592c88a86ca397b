package com.ralnenix.blossom.adjust

import com.adjust.sdk.AdjustEvent
import com.ralnenix.ogkit.tracking.api.TrackingEvent

/**
 * Adds parameters of its own to an Adjust event before it is sent.
 */
interface ParameterContributor {
    fun contribute(eventToken: String, trackingEvent: TrackingEvent, adjustEvent: AdjustEvent)
}
