package com.ralnenix.appkit.tracking

import com.ralnenix.appkit.tracking.consent.OGTrackingConsentState
import kotlinx.serialization.json.Json
import okio.BufferedSink

/**
 * Encodes the consent state as JSON, writes it to the sink and flushes it.
 */
internal fun BufferedSink.writeConsentState(json: Json, t: OGTrackingConsentState) = apply {
    val writeString = json.encodeToString(OGTrackingConsentState.serializer(), t)
    this.writeUtf8(writeString)
    // Flushing pushes the bytes to the underlying sink before returning; apply returns the sink
    // itself.
    flush()
}
