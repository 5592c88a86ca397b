/*
 * Decodes a JSON object from the stream into a map of string keys to instants, converting
 * serialization errors into CorruptionException for DataStore.
 */
package com.ralnenix.blossom.deals

import androidx.datastore.core.CorruptionException
import kotlinx.datetime.Instant
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import timber.log.Timber
import java.io.InputStream

internal class DealsLocalJsonReader7(
    private val input: InputStream
) {
    fun read(): HashMap<String, Instant> {
        return try {
            // Reads the stream to its end without closing it, so closing stays with the caller.
            // Only SerializationException is caught, and I/O errors propagate unchanged.
            Json.decodeFromString<HashMap<String, Instant>>(
                input.bufferedReader().readText()
            )
        } catch (serializationException: SerializationException) {
            Timber.e("Error with local json", serializationException)
            throw CorruptionException("Error with local json", serializationException)
        }
    }
}
