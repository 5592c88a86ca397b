/*
 * Converts login data between its JSON text and DataStore's byte streams, running both directions
 * on the IO dispatcher. Parse failures are logged and turned into a CorruptionException. The store
 * then replaces the file with the default value instead of failing every read.
 */
package com.ralnenix.blossom.user.impl

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import timber.log.Timber

@Suppress("FunctionName")
internal fun LoginSerializer(defaultValue: PersistableUserLogin) = object : Serializer<PersistableUserLogin> {
	override val defaultValue: PersistableUserLogin = defaultValue

	override suspend fun readFrom(input: InputStream): PersistableUserLogin = withContext(Dispatchers.IO) {
		readLogin(input)
	}

	override suspend fun writeTo(t: PersistableUserLogin, output: OutputStream) = withContext(Dispatchers.IO) {
		writeLogin(t, output)
	}

	// The stream is read fully as text, so empty or cut-off files also fail with a
	// SerializationException.
	private fun readLogin(stream: InputStream): PersistableUserLogin {
		try {
			return Json.decodeFromString(
				PersistableUserLogin.serializer(),
				stream.reader().buffered().readText(),
			)
		} catch (e: SerializationException) {
			Timber.e("Error with local json", e)
			// Only a CorruptionException makes DataStore invoke the corruption handler. Any other
			// exception would reach every caller of the store.
			throw CorruptionException("Error with local json", e)
		}
	}

	private fun writeLogin(t: PersistableUserLogin, output: OutputStream) {
		output.writer().buffered().apply {
			write(
				Json.encodeToString(
					PersistableUserLogin.serializer(),
					t
				)
			)
			// Without the flush, buffered text could stay in the writer, because the stream is
			// never closed here.
			flush()
		}
	}
}
