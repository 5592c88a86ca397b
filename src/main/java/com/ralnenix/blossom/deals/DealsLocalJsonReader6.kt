/*
 * Reads the entire stream as JSON text and decodes it into a map of string keys to
 * kotlinx-datetime instants, rethrowing decode failures as DataStore corruption.
 */
package com.ralnenix.blossom.deals

import androidx.datastore.core.CorruptionException
import kotlinx.datetime.Instant
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import timber.log.Timber
import java.io.InputStream

internal class DealsLocalJsonReader6(
    private val input: InputStream
) {
    fun read(): HashMap<String, Instant> {
        return try {
            Json.decodeFromString<HashMap<String, Instant>>(
                input.bufferedReader().readText()
            )
        } catch (serializationException: SerializationException) {
            Timber.e("Error with local json", serializationException)
            // CorruptionException lets a DataStore corruption handler, if one is set, replace the
            // file rather than fail every read.
            throw CorruptionException("Error with local json", serializationException)
        }
    }
}
