/*
 * Persisted consent state; by default nothing is consented, and services without entries use the
 * global flag.
 */
package com.ralnenix.appkit.tracking.consent

import com.ralnenix.appkit.tracking.services.OGTrackingServiceId

import kotlinx.serialization.Serializable

@Serializable
data class OGTrackingConsentState(
    val globalConsent: Boolean = false,
    val serviceConsents: Map<OGTrackingServiceId, Boolean> = emptyMap()
)
