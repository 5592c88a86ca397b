/*
 * Serializes a CrashReportOptInState to JSON and writes it to a stream that the caller supplies.
 */
package com.ralnenix.ogkit.base

import com.ralnenix.ogkit.base.firebase.CrashReportOptInState
import kotlinx.serialization.json.Json
import java.io.BufferedWriter
import java.io.OutputStream
import java.io.OutputStreamWriter
import kotlin.text.Charsets

// Writes the crash report opt-in state as UTF-8 JSON to the given stream.
internal class OptInStateWriter(
    private val optInState: CrashReportOptInState,
    private val output: OutputStream,
) {
    /**
     * Flushes but does not close the writer; closing it and the stream is left to the caller.
     */
    fun write(): BufferedWriter {
        val json = Json.encodeToString(CrashReportOptInState.serializer(), optInState)
        return BufferedWriter(OutputStreamWriter(output, Charsets.UTF_8), 8192).also {
            it.write(json)
            it.flush()
        }
    }
}
