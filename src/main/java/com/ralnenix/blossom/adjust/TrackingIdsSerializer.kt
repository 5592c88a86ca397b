package com.ralnenix.blossom.adjust

import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

@Suppress("BlockingMethodInNonBlockingContext")
class TrackingIdsSerializer(
    override val defaultValue: TrackingIds,
) : Serializer<TrackingIds> {
    /**
     * Reads the whole stream as UTF-8 text before decoding. Malformed JSON becomes a
     * CorruptionException, so the store's corruption handler supplies its fallback.
     */
    override suspend fun readFrom(input: InputStream): TrackingIds =
        withContext(Dispatchers.IO) {
            input.readTrackingIds()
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
