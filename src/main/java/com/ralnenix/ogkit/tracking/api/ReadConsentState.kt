/*
 * Reads the whole stream as JSON text and decodes a TrackingConsentState, the target type being
 * inferred from the function's return type.
 */
package com.ralnenix.ogkit.tracking.api

import androidx.datastore.core.CorruptionException
import com.ralnenix.ogkit.tracking.api.consent.TrackingConsentState
import java.io.FileInputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import timber.log.Timber

internal suspend fun readConsentState(input: FileInputStream): TrackingConsentState = try {
  val jsonString = input.bufferedReader().readText()
  Json.decodeFromString(jsonString)
} catch (serializationException: SerializationException) {
  Timber.e(serializationException, "Error with local json")
  // Wrapping the error in CorruptionException lets DataStore treat malformed JSON as a corrupt
  // file. Other exceptions, such as I/O errors, pass through unchanged.
  throw CorruptionException("Error with local json", serializationException)
}
