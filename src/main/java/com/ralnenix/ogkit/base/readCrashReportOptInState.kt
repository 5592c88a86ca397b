package com.ralnenix.ogkit.base

import com.ralnenix.ogkit.base.firebase.CrashReportOptInState
import androidx.datastore.core.CorruptionException
import java.io.FileInputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import timber.log.Timber

suspend fun readCrashReportOptInState(
    inputStream: FileInputStream,
): CrashReportOptInState {
  // Only SerializationException is logged and rethrown as corruption with its cause; I/O errors from reading
  // propagate unchanged.
  return try {
    inputStream.bufferedReader().readText().let {
      Json.decodeFromString(CrashReportOptInState.serializer(), it)
    }
  } catch (e: SerializationException) {
    val error = "Error with local json"
    Timber.e(error, e)
    throw CorruptionException(error, e)
  }
}
