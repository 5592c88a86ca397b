/*
 * Stored consent shape; defaults give global consent false and no per-service entries.
 */
package com.ralnenix.ogkit.tracking.api.consent

import kotlinx.serialization.Serializable

@Serializable
data class TrackingConsentState (val globalConsent: Boolean = false, val serviceConsents: Map<String, Boolean> = emptyMap())
