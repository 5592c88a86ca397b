package com.ralnenix.blossom.adjust

import com.adjust.sdk.AdjustEvent
import com.ralnenix.ogkit.tracking.api.TrackingEvent

/**
 * Lets every [ParameterContributor] add its parameters to an Adjust event, in the order of
 * [CustomParameterComparator].
 */
class AdjustEventInjection(
    private val contributors: List<ParameterContributor>,
) {
    fun injectCustomParameter(eventToken: String, trackingEvent: TrackingEvent, adjustEvent: AdjustEvent) {
        contributors.sortedWith(CustomParameterComparator())
            .forEach { it.contribute(eventToken, trackingEvent, adjustEvent) }
    }
}
