package com.ralnenix.ogkit.tracking.api

/**
 * A generic tracking event, that can be used to express any TrackingEvent.
 * Use this data class to create one off events that do not require their own class.
 */
data class GenericTrackingEvent(
    override val name: String,
    override val params: Map<String, @JvmSuppressWildcards Any>
): TrackingEvent
