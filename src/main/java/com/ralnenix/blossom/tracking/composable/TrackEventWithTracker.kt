package com.ralnenix.blossom.tracking.composable

import androidx.compose.runtime.Composable
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.OGEvent
import org.koin.compose.koinInject

/**
 * Tracks [event] once with the app's [OGTracking], and again only when event changes.
 */
@Composable
public fun TrackEvent(event: OGEvent) {
    TrackEvent(koinInject<OGTracking>(), event)
}
