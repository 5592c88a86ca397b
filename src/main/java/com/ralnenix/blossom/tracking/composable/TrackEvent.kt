/*
 * Tracks the given event once when this composable enters composition, and again whenever an
 * unequal event replaces it.
 */
package com.ralnenix.blossom.tracking.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.OGEvent

@Composable
public fun TrackEvent(tracker: OGTracking, event: OGEvent) {
    LaunchedEffect(event) {
        tracker.track(event)
    }
}
