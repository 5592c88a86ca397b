/*
 * Caches serializable values in a preferences DataStore as JSON strings, each wrapped with the
 * local time it was written. Writes log failures and swallow them, while reads report failures as
 * an Either error.
 */
package com.ralnenix.ogkit.base.resilience

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import java.time.LocalDateTime

import kotlinx.coroutines.flow.first
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

import timber.log.Timber

class CachingLocalDataSource(private val preferenceDataStore: DataStore<Preferences>) {

    suspend fun <T> saveCacheEntry(key: String, value: T, serializer: KSerializer<T>) {
        try {
            // The value is encoded on its own and nested as a string inside the SavedCacheEntry
            // JSON, so reading decodes twice with two serializers.
            preferenceDataStore.edit { preferences ->
                val savedCacheEntry = SavedCacheEntry(
                    timestamp = LocalDateTime.now().toString(),
                    value = Json.Default.encodeToString(serializer, value)
                )
                val prefKey = stringPreferencesKey(key)

                preferences[prefKey] = Json.Default.encodeToString(SavedCacheEntry.serializer(), savedCacheEntry)
            }
        } catch (e: Exception) {
            // Callers get no signal that the write failed.
            Timber.e(e, "Error while writing to cache $key")
        }
    }

    /**
     * Success(null) means the key was never written. A malformed entry, a bad timestamp, or a
     * value decoded with a mismatched serializer becomes Error instead.
     */
    suspend fun <T> readCachedData(key: String, serializer: KSerializer<T>): Either<OGKitError, CacheEntry<T>?> {
        return try {
            val preferences = preferenceDataStore.data.first()
            val json = preferences[stringPreferencesKey(key)]
            val cacheEntry = if (json != null) {
                val savedCacheEntry = Json.Default.decodeFromString(SavedCacheEntry.serializer(), json)
                // LocalDateTime.toString produces ISO-8601 text with no zone, which parse reads
                // back.
                val timestamp = savedCacheEntry.timestamp.let(LocalDateTime::parse)
                val value = Json.Default.decodeFromString(serializer, savedCacheEntry.value)

                CacheEntry(timestamp, value)
            } else {
                null
            }
            Either.Success(cacheEntry)
        } catch (throwable: Throwable) {
            Timber.e(throwable, "Error while reading Cache $key")
            Either.Error(OGKitError.UnexpectedException(throwable))
        }
    }
}
