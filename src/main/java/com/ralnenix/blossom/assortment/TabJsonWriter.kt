/*
 * Serializes a nullable Tab as UTF-8 JSON into the stream, and a null Tab becomes JSON null.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.blossom.assortment.data.Tab
import java.io.BufferedWriter
import java.io.OutputStream
import java.io.OutputStreamWriter
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlin.text.Charsets

internal fun writeTab(
    t: Tab?,
    output: OutputStream,
): BufferedWriter =
    BufferedWriter(OutputStreamWriter(output, Charsets.UTF_8)).apply {
        write(Json.encodeToString(Tab.serializer().nullable, t))
        // Flushes without closing, so the caller keeps control of the stream.
        flush()
    }
