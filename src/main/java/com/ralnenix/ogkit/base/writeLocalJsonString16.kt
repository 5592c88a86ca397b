/*
 * Encodes like writeLocalJsonString14: null becomes null and de becomes "de". The writer is
 * flushed, left open and returned.
 */
package com.ralnenix.ogkit.base

import java.io.BufferedWriter
import java.io.OutputStream
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

suspend fun writeLocalJsonString16(
    value: String?,
    outputStream: OutputStream,
): BufferedWriter {
  val json = Json.encodeToString(String.serializer().nullable, value)
  return outputStream.bufferedWriter().apply {
    write(json)
    // The flush pushes the buffered JSON to the stream, since the writer is not closed here.
    flush()
  }
}
