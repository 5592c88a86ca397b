package com.ralnenix.appkit.tracking

import androidx.datastore.core.CorruptionException
import com.ralnenix.appkit.tracking.consent.OGTrackingConsentState
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okio.BufferedSource

/**
 * Reads the whole source as UTF-8 JSON and decodes the stored consent state.
 * Malformed content is reported as a [CorruptionException].
 */
internal fun BufferedSource.readConsentState(): OGTrackingConsentState {
    try {
        val readString = this.readUtf8()
        return Json.decodeFromString(OGTrackingConsentState.serializer(), readString)
    } catch (exception: SerializationException) {
        // Only serialization errors become CorruptionException, so DataStore can treat them as
        // corrupt data; I/O errors propagate unchanged.
        throw CorruptionException("Error with local json", exception)
    }
}
