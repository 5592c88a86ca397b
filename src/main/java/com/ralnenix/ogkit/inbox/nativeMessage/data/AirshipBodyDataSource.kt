/*
 * Downloads a message-center message body over HTTP with the session's OkHttp client, adding a
 * Basic Authorization header built from the Airship inbox user's id and password. On success it
 * returns the open body stream in Either.Success, and the response stays open until the caller
 * closes that stream. A non-success status, a missing body or any other throwable becomes
 * Either.Error, while coroutine cancellation is rethrown.
 */
package com.ralnenix.ogkit.inbox.nativeMessage.data

import com.ralnenix.ogkit.airship.AirshipProvider
import com.ralnenix.ogkit.airship.messageCenter
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.OGKitError
import com.ralnenix.ogkit.base.resilience.toOGKitError
import com.ralnenix.ogkit.network.SessionRepository
import com.urbanairship.messagecenter.Message
import java.io.InputStream
import java.nio.charset.StandardCharsets
import okhttp3.Request
import okio.ByteString.Companion.encode
import kotlin.coroutines.cancellation.CancellationException

internal class AirshipBodyDataSource(
    private val sessionRepository: SessionRepository,
    private val airshipProvider: AirshipProvider,
) {
    suspend fun downloadBody(message: Message): Either<OGKitError, InputStream> = try {
        val client = sessionRepository.getOkHttpClient()
        val inboxUser = airshipProvider.messageCenter.inbox.user
        val id = inboxUser.id
        val password = inboxUser.password

        // Basic authentication header from the Airship inbox user credentials
        val userPass = if (id != null && password != null) {
            "Basic " + "$id:$password".encode(StandardCharsets.ISO_8859_1).base64()
        } else {
            // If either credential is missing, no header is sent and the request goes out
            // unauthenticated.
            null
        }

        val request = Request.Builder()
            .apply {
                userPass?.let { header("Authorization", it) }
            }
            .url(message.messageBodyUrl)
            .build()

        // The caller runs this on the IO dispatcher.
        val response = client
            .newCall(request)
            .execute()

        // For a 404 this throws "HTTP 404", which the Throwable catch below turns into an
        // OGKitError.
        if (!response.isSuccessful) {
            // The body will never be read on this path, so the response is closed before throwing
            // to release the connection.
            response.close()
            throw IllegalStateException("HTTP ${response.code}")
        }

        // The body is not closed here, because the returned stream is what keeps the response
        // alive for the caller.
        val responseBody = response.body?.source()?.inputStream()
            ?: throw IllegalStateException("No body found")

        Either.Success(responseBody)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Either.Error(e.toOGKitError())
    }
}
