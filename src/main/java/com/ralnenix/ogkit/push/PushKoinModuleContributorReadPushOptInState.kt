/*
 * Decodes the saved opt-in state from the DataStore file as UTF-8 JSON on the IO dispatcher.
 */
package com.ralnenix.ogkit.push

import androidx.datastore.core.CorruptionException
import com.ralnenix.ogkit.push.data.SavedPushOptInState
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import timber.log.Timber

@Suppress("BlockingMethodInNonBlockingContext")
internal suspend fun readPushOptInState(
  input: FileInputStream
): SavedPushOptInState {
  // readText blocks, so it runs on Dispatchers.IO. The suppression only silences the IDE warning.
  return withContext(Dispatchers.IO) {
    try {
      // The default Json rejects unknown keys and empty input by throwing SerializationException.
      Json.decodeFromString(
        SavedPushOptInState.serializer(),
        BufferedReader(InputStreamReader(input, Charsets.UTF_8), 8192).readText()
      )
    } catch (serialization: SerializationException) {
      Timber.e("Error with local json", serialization)
      // No corruptionHandler is passed to DataStoreFactory.create, so this error reaches whoever
      // reads the DataStore's data. IOExceptions pass through unchanged.
      throw CorruptionException("Error with local json", serialization)
    }
  }
}
