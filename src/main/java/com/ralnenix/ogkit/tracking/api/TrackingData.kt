/*
 * Internal value holder of locale, tracking URL and TLS client-auth flag.
 */
package com.ralnenix.ogkit.tracking.api

import java.util.Locale

internal data class TrackingData(
    val locale: Locale,
    val trackingUrl: String,
    val useTlsClientAuth: Boolean,
)
