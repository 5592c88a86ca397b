package com.ralnenix.blossom.adjust

import androidx.datastore.core.CorruptionException

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

import timber.log.Timber

import java.io.InputStream

internal suspend fun InputStream.readTrackingIds(): TrackingIds {
    // Only SerializationException becomes CorruptionException, so DataStore's corruption handler
    // can supply a fallback; I/O errors propagate unchanged.
    return try {
        // Read the json file as a string
        val jsonString = this.bufferedReader().readText()

        // Parse the string into the `TrackingIds` model
        Json.decodeFromString(TrackingIds.serializer(), jsonString)
    } catch (exception: SerializationException) {
        Timber.e("Error with local json", exception)
        throw CorruptionException("Error with local json", exception)
    }
}
