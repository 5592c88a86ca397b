package com.ralnenix.ogkit.tracking.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Collects events of this [TrackingDealer] within [scope].
 */
fun TrackingDealer.collectEvents(
    scope: CoroutineScope,
    onEvent: suspend (TrackingEvent) -> Unit
): Job = scope.launch { events.collect(onEvent) }
