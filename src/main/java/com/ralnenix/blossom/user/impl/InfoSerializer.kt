/*
 * Converts user info between its JSON text and the byte streams that DataStore reads and writes.
 * Both directions switch to the IO dispatcher and delegate to private helpers. A decoding failure
 * becomes a CorruptionException, which lets the store's corruption handler put the default value
 * in place of the bad data.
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
internal fun InfoSerializer(defaultValue: PersistableUserInfo) = object : Serializer<PersistableUserInfo> {
	override val defaultValue: PersistableUserInfo = defaultValue

	override suspend fun readFrom(input: InputStream): PersistableUserInfo = withContext(Dispatchers.IO) {
		readInfo(input)
	}

	override suspend fun writeTo(t: PersistableUserInfo, output: OutputStream) = withContext(Dispatchers.IO) {
		writeInfo(t, output)
	}

	// Reads the whole stream as text before decoding, so empty, truncated or malformed JSON all
	// end in a SerializationException.
	private fun readInfo(stream: InputStream): PersistableUserInfo {
		try {
			return Json.decodeFromString(
				PersistableUserInfo.serializer(),
				stream.reader().buffered().readText(),
			)
		} catch (e: SerializationException) {
			Timber.e("Error with local json", e)
			// DataStore calls the corruption handler only for CorruptionException, so the failure
			// has to be rethrown as that type.
			throw CorruptionException("Error with local json", e)
		}
	}

	private fun writeInfo(t: PersistableUserInfo, output: OutputStream) {
		output.writer().buffered().apply {
			write(
				Json.encodeToString(
					PersistableUserInfo.serializer(),
					t
				)
			)
			// The writer is left open because DataStore owns the stream. Flushing pushes the
			// buffered characters through before the write is committed.
			flush()
		}
	}
}
