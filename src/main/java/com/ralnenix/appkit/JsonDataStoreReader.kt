/*
 * Reads a DataStore file whose whole content is one JSON string literal and returns the decoded
 * text.
 */
package com.ralnenix.appkit

import androidx.datastore.core.CorruptionException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import okio.BufferedSource

class JsonDataStoreReader(val input: BufferedSource) {

    fun read(): String {
        try {
            return Json.decodeFromString(String.serializer(), input.readUtf8())
        } catch (serialization: SerializationException) {
            // Malformed content becomes a CorruptionException, the exception type DataStore
            // reports for a corrupted file.
            throw CorruptionException("Error with local json", serialization)
        }
    }
}
