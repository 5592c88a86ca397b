/*
 * Reads and writes OnboardingState as JSON text for DataStore, doing the stream I/O on
 * Dispatchers.IO. Malformed JSON is reported as a CorruptionException, so the DataStore's
 * corruption handler can substitute a default value instead of failing the read.
 */
package com.ralnenix.blossom.ogkitcompat

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.ralnenix.ogkit.onboarding.OnboardingState
import java.io.InputStream
import java.io.OutputStream
import kotlin.io.readText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import timber.log.Timber

class OnboardingStateSerializer(override val defaultValue: OnboardingState) :
    Serializer<OnboardingState> {

    /**
     * The whole stream is read into one string and decoded in a single step.
     */
    override suspend fun readFrom(input: InputStream): OnboardingState = withContext(Dispatchers.IO) {
        try {
            Json.decodeFromString(
                deserializer = OnboardingState.serializer(),
                string = input.bufferedReader().readText()
            )
        } catch (serialization: SerializationException) {
            Timber.e("Error with local json", serialization)
            // Rethrowing as CorruptionException is what allows ReplaceFileCorruptionHandler to
            // take over. Other exceptions, such as IOException, still propagate to the caller.
            throw CorruptionException("Error with local json", serialization)
        }
    }

    override suspend fun writeTo(t: OnboardingState, output: OutputStream) {
        withContext(Dispatchers.IO) {
            // The writer is not closed here, because the output stream belongs to DataStore.
            output.writer().buffered().apply {
                write(
                    Json.encodeToString(
                        serializer = OnboardingState.serializer(),
                        value = t
                    )
                )
                // Without this flush, text left in the buffered writer would never reach the
                // output stream, since the writer is never closed.
                flush()
            }
        }
    }
}
