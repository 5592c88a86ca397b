/*
 * Encodes the opt-in state as JSON and writes it as UTF-8 to the stream DataStore provides.
 */
package com.ralnenix.ogkit.push

import com.ralnenix.ogkit.push.data.SavedPushOptInState
import java.io.BufferedWriter
import java.io.OutputStream
import java.io.OutputStreamWriter
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

@Suppress("BlockingMethodInNonBlockingContext")
internal suspend fun writePushOptInState(
  t: SavedPushOptInState,
  output: OutputStream
) {
  withContext(Dispatchers.IO) {
    val writer = BufferedWriter(OutputStreamWriter(output, Charsets.UTF_8), 8192)
    writer.write(
      Json.encodeToString(
        SavedPushOptInState.serializer(), t
      )
    )
    // Without flush, output shorter than the 8192-char buffer would stay in memory. The writer is
    // not closed because DataStore owns the stream.
    writer.flush()
  }
}
