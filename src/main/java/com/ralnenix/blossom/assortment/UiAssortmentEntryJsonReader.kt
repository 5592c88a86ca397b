/*
 * Reads the stream fully and decodes it as a JSON object that maps string keys to parent
 * assortment entries. Malformed JSON is logged and rethrown as CorruptionException, just as the
 * Tab reader does.
 */
package com.ralnenix.blossom.assortment

import androidx.datastore.core.CorruptionException
import com.ralnenix.blossom.assortment.data.UIAssortmentEntry
import java.io.InputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import timber.log.Timber

@Throws(CorruptionException::class)
internal fun readAssortmentEntries(input: InputStream) =
    try {
        val jsonTab = input.bufferedReader().readText()
        // An empty object gives an empty map, and a JSON null fails as a SerializationException
        // because the map is not nullable.
        Json.decodeFromString(MapSerializer(String.serializer(), UIAssortmentEntry.Parent.serializer()), jsonTab)
    } catch (exception: SerializationException) {
        Timber.e("Error with local json", exception)
        throw CorruptionException("Error with local json", exception)
    }
