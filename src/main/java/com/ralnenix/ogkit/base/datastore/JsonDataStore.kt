package com.ralnenix.ogkit.base.datastore

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * A [DataStore] that keeps a [T] as JSON in the data store file [fileName]. Until the file exists,
 * and when it cannot be read, the value is [defaultValue]: unless the caller gives one, [T] decoded from an empty
 * JSON object, i.e. its defaults.
 */
inline fun <reified T> Context.jsonDataStore(
    fileName: String,
    defaultValue: T = Json.decodeFromString<T>("{}"),
): DataStore<T> {
    return DataStoreFactory.create(
        serializer = object : Serializer<T> {
            override val defaultValue: T = defaultValue

            override suspend fun readFrom(input: InputStream): T = try {
                Json.decodeFromString<T>(input.readBytes().decodeToString())
            } catch (e: SerializationException) {
                throw CorruptionException("Cannot read $fileName.", e)
            }

            override suspend fun writeTo(t: T, output: OutputStream) {
                output.write(Json.encodeToString<T>(t).encodeToByteArray())
            }
        },
        corruptionHandler = ReplaceFileCorruptionHandler { defaultValue },
        produceFile = { dataStoreFile(fileName) },
    )
}
