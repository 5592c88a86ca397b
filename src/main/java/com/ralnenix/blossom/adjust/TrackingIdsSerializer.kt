package com.ralnenix.blossom.adjust

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

@Suppress("BlockingMethodInNonBlockingContext")
class TrackingIdsSerializer(
    override val defaultValue: TrackingIds,
) : Serializer<TrackingIds> {
    /**
     * Reads the whole stream as UTF-8 text before decoding. Malformed JSON makes decodeFromString
     * throw rather than yield defaultValue.
     */
    override suspend fun readFrom(input: InputStream): TrackingIds =
        withContext(Dispatchers.IO) {
            try {
                Json.decodeFromString(
                    TrackingIds.serializer(),
                    input.bufferedReader(Charsets.UTF_8).readText(),
                )
            } catch (e: SerializationException) {
                throw CorruptionException("Cannot read tracking ids.", e)
            }
        }

    override suspend fun writeTo(
        t: TrackingIds,
        output: OutputStream,
    ) {
        withContext(Dispatchers.IO) {
            output.bufferedWriter(Charsets.UTF_8).apply {
                write(Json.encodeToString(TrackingIds.serializer(), t))
                // The buffered writer is never closed, so flush is what pushes the buffered text
                // into output.
                flush()
            }
        }
    }
}
