/*
 * Converts OnboardingState to and from JSON for DataStore, running the stream I/O on
 * Dispatchers.IO.
 */
package com.ralnenix.ogkit.onboarding

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import timber.log.Timber
import java.io.InputStream
import java.io.OutputStream

/**
 * Reads and writes the [OnboardingState] as JSON
 */
internal object OnboardingStateSerializer : Serializer<OnboardingState> {

	/**
	 * DataStore returns this while no file exists, so a first launch reads onboardingHandled as
	 * false.
	 */
	override val defaultValue: OnboardingState = OnboardingState(onboardingHandled = false)

	override suspend fun readFrom(input: InputStream): OnboardingState = withContext(Dispatchers.IO) {
		try {
			Json.decodeFromString(
				OnboardingState.serializer(),
				input.bufferedReader().readText()
			)
		} catch (serialization: SerializationException) {
			Timber.e("Error with local json", serialization)
			// DataStore treats CorruptionException as unreadable data; no corruption handler is
			// set where the store is created.
			throw CorruptionException("Error with local json", serialization)
		}
	}

	override suspend fun writeTo(t: OnboardingState, output: OutputStream) {
		withContext(Dispatchers.IO) {
			output.bufferedWriter().apply {
				write(Json.encodeToString(OnboardingState.serializer(), t))
				// Flushing pushes buffered text to the stream, which DataStore closes itself.
				flush()
			}
		}
	}
}
