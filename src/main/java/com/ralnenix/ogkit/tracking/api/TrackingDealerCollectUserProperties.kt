package com.ralnenix.ogkit.tracking.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Collects user properties of this [TrackingDealer] within [scope].
 */
fun TrackingDealer.collectUserProperties(
    scope: CoroutineScope,
    onUserProperty: suspend (UserProperty) -> Unit
): Job = scope.launch { userProperties.collect(onUserProperty) }
