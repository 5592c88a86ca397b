/*
 * Fetches a message's body stream and turns it into a native message model inside an either block,
 * where bind unwraps each step's result. Downloading comes first because the parser reads the
 * stream that the download yields.
 */
package com.ralnenix.ogkit.inbox.nativeMessage.data

import com.ralnenix.ogkit.base.resilience.either
import com.urbanairship.messagecenter.Message
import java.io.InputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository for native message objects.
 */
internal class NativeMessageRepository(
    private val airshipBodyDataSource: AirshipBodyDataSource,
    private val nativeMessageParser: NativeMessageParser,
) {
    /**
     * Set to Dispatchers.IO, so the blocking download and parse run off the caller's thread.
     */
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    // Downloads the message body and parses it into the native message model.
    suspend fun getNativeMessageModelForMessage(message: Message) =
        withContext(ioDispatcher) {
            either {
                val nativeMessageInputStream: InputStream =
                    airshipBodyDataSource.downloadBody(message).bind()
                with(nativeMessageParser) {
                    parseMessage(nativeMessageInputStream).bind()
                }
            }
        }
}
