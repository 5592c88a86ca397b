/*
 * Reads the whole stream as text and decodes it as a nullable Tab, so a JSON null yields null.
 * Malformed JSON is logged and rethrown as CorruptionException.
 */
package com.ralnenix.blossom.assortment

import androidx.datastore.core.CorruptionException
import com.ralnenix.blossom.assortment.data.Tab
import java.io.InputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import timber.log.Timber

@Throws(CorruptionException::class)
internal fun readTab(input: InputStream): Tab? =
    try {
        val jsonTab = input.bufferedReader().readText()
        // I/O errors from reading are not caught and propagate unchanged.
        Json.decodeFromString(Tab.serializer().nullable, jsonTab)
    } catch (exception: SerializationException) {
        Timber.e("Error with local json", exception)
        throw CorruptionException("Error with local json", exception)
    }
