@file:JvmName("OGTrackingDealerKt")

package com.ralnenix.appkit.tracking

import com.ralnenix.appkit.tracking.event.OGEvent
import kotlinx.coroutines.launch

/**
 * Collects all tracking events emitted by the dealer in the dealer's coroutine scope.
 *
 * @param onEvent Callback function invoked for each tracking event
 */
fun OGTrackingDealer.collectEvents(onEvent: suspend (OGEvent) -> Unit) = coroutineScope.launch {
    // Runs until the dealer's scope is cancelled; a slow onEvent delays tracking.
    events.collect { onEvent(it) }
}
