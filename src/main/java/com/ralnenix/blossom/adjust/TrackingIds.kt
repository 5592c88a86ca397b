package com.ralnenix.blossom.adjust

import kotlinx.serialization.Serializable

/**
 * This class contains all IDs from backend services which should be send with every request given to the backend.
 * @property[adjustId] Adjust ID to identify the device in adjust backend.
 * @property[androidId] Android ID to identify the device in local context only.
 * @property[gpsId] Google Advertising ID to identify the device across apps using a google api.
 */
@Serializable
data class TrackingIds(
    val adjustId: String? = null,
    val androidId: String? = null,
    val gpsId: String? = null,
)
