/*
 * Encodes the consent state as JSON and writes it to the stream DataStore provides. The writer is
 * flushed but not closed, so the stream stays open.
 */
package com.ralnenix.ogkit.tracking.api

import com.ralnenix.ogkit.tracking.api.consent.TrackingConsentState
import java.io.OutputStream
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal suspend fun writeConsentState(
  value: TrackingConsentState,
  output: OutputStream,
) = Json.encodeToString(value).let { jsonString ->
  val bufferedWriter = output.bufferedWriter()
  bufferedWriter.apply {
    write(jsonString)
    // The writer is never closed, so without flush its buffered text would not reach the output.
    flush()
  }
}
