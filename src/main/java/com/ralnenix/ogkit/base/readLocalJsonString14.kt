package com.ralnenix.ogkit.base

import androidx.datastore.core.CorruptionException
import java.io.FileInputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import timber.log.Timber

suspend fun readLocalJsonString14(
    inputStream: FileInputStream,
): String? {
  return try {
    inputStream.bufferedReader().readText().let {
      // The JSON literal null decodes to null; any other text must be one quoted JSON string,
      // otherwise it is logged and rethrown as corruption, which the store's handler replaces.
      Json.decodeFromString(String.serializer().nullable, it)
    }
  } catch (e: SerializationException) {
    val error = "Error with local json"
    Timber.e(error, e)
    throw CorruptionException(error, e)
  }
}
