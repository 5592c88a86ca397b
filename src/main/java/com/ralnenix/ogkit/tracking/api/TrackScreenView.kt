package com.ralnenix.ogkit.tracking.api

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import org.koin.compose.koinInject

/**
 * Tracks a [ViewEvent] of [screenName] when the screen enters composition, and again when the name
 * or the parameters change.
 */
@Composable
fun TrackScreenView(screenName: String, additionalParams: Map<String, Any> = emptyMap()) {
    val trackingDealer = koinInject<TrackingDealer>()
    LaunchedEffect(screenName, additionalParams) {
        trackingDealer.trackEvent(ViewEvent(screenName, additionalParams))
    }
}
