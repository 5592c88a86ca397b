/*
 * Encodes one value as a JSON string literal, so abc is stored with quotes as "abc". It then
 * writes it to the sink as UTF-8 and flushes.
 */
package com.ralnenix.appkit

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import okio.BufferedSink

class JsonDataStoreWriter(private val json: Json, val t: String, val output: BufferedSink) {

    fun write(): BufferedSink {
        output.writeUtf8(json.encodeToString(String.serializer(), t))
        output.flush()
        return output
    }
}
