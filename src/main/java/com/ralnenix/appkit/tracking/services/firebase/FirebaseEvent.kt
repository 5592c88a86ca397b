package com.ralnenix.appkit.tracking.services.firebase

import com.ralnenix.appkit.tracking.services.ServiceEvent

/**
 * An event as handed to [FirebaseAnalytics].
 */
data class FirebaseEvent(
    val name: String,
    val parameters: Map<String, Any?>,
) : ServiceEvent
