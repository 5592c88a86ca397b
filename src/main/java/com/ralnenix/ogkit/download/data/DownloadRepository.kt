package com.ralnenix.ogkit.download.data

import android.content.Context
import com.ralnenix.ogkit.base.AppSchemeProvider
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.OGKitError
import com.ralnenix.ogkit.base.resilience.toOGKitError
import com.ralnenix.ogkit.download.DownloadFeatureConfig
import com.ralnenix.ogkit.network.SessionRepository
import com.ralnenix.ogkit.network.await
import java.io.File
import java.net.URLDecoder
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import okhttp3.Request
import okio.buffer
import okio.sink

public class DownloadRepository(
    private val sessionRepository: SessionRepository,
    private val context: Context,
    private val featureConfig: Flow<DownloadFeatureConfig>,
    private val appSchemeProvider: AppSchemeProvider,
){
    private val ioDispatcher = Dispatchers.IO
    /**
     * Maps each data-URL key to its data string. writePdfUrlContentsToFile removes an entry when
     * it reads it, so a second download of the same key fails.
     */
    internal val downloadData: MutableMap<String, String> = mutableMapOf()

    init {
        // Clear files left over from earlier downloads
        File(context.cacheDir, "downloads").let { folder ->
            if (folder.exists()) {
                folder.deleteRecursively()
            }
        }
    }

    public companion object

    @OptIn(ExperimentalEncodingApi::class)
    @Throws(IllegalStateException::class)
    private suspend fun writePdfUrlContentsToFile(url: String): File {
        // Removing the entry instead of reading it makes each entry single-use. A missing key
        // throws, and downloadFile returns that as an Either.Error.
        val data = downloadData.remove(url) ?: throw IllegalStateException("No URL found for $url")
        val folder = File(context.cacheDir, "downloads")
        folder.mkdir()

        // first() suspends until featureConfig emits, and the prefix is read again on each call.
        val filePrefix: String = featureConfig.first().filePrefix

        return withContext(ioDispatcher) {
            val timestamp = LocalDateTime.now().format(DateTimeFormatter.ISO_DATE_TIME)
            // Write the decoded PDF document into a new temp file
            val bytes = File.createTempFile("${filePrefix}_$timestamp", ".pdf", folder).also { file ->
                val schemelessData = data.removePrefix("data:application/pdf;base64").removePrefix(",")
                // URL-decoding turns '+' into a space, so spaces are changed back to '+' to
                // restore the base64 text. For example, "ab+c%3D" decodes to "ab c=" and becomes
                // "ab+c=".
                val cleanedString = URLDecoder.decode(schemelessData, "utf-8")
                    .replace("\r", "") //delete carriage return
                    .replace("\n", "") //delete newline
                    .replace(" ", "+") //add plus signs

                val decoded = Base64.decode(cleanedString)
                file.writeBytes(decoded)
            }
            bytes
        }
    }

    public suspend fun downloadFile(url: String, mimetype: String?): Either<OGKitError, File> = runCatching {
        withContext(ioDispatcher) {

            // Accommodate special behaviour for data urls
            if (url.startsWith("app://download/data/")){
                // Data URLs are written from downloadData without any network request.
                return@withContext writePdfUrlContentsToFile(url)
            }

            val httpClient = sessionRepository.getOkHttpClient()

            val request = Request.Builder()
                .url(url)
                .get()
                .build()

            val response = httpClient.newCall(request).await()
            response.use {
                val responseBody = response.body
                    ?: throw IllegalStateException("No Body found")

                // The greedy .* captures up to the last quote in the header. File(it).name keeps
                // only the last path segment, so filename="a/b.pdf" gives "b.pdf". A missing or
                // empty name falls back to "file".
                val fileNameRegex = "(filename=\")(.*)(\")".toRegex()
                val fileNameFromHeader = response.headers["Content-Disposition"]?.let {
                    fileNameRegex.find(it)?.groupValues?.getOrNull(2)
                }?.let { File(it).name }?.takeIf { it.isNotEmpty() } ?: "file"

                val folder = File(context.cacheDir, "downloads")
                folder.mkdir()

                var fileNameWithoutExtension = fileNameFromHeader
                var fileExtension = if (fileNameFromHeader.contains(".")) {
                    // The split happens at the first dot only, so "report.final.pdf" gives the
                    // name "report" and the extension ".final.pdf".
                    fileNameFromHeader.split(".", limit = 2).let { (name, extension) ->
                        fileNameWithoutExtension = name
                        ".$extension"
                    }
                } else {
                    // ".pdf" is chosen only on an exact "application/pdf" match, so a Content-Type
                    // such as "application/pdf; charset=..." does not match. With a null suffix,
                    // createTempFile uses ".tmp".
                    if (response.headers["Content-Type"] == "application/pdf" || mimetype == "application/pdf") {
                        ".pdf"
                    } else {
                        null
                    }
                }

                withContext(ioDispatcher) {
                    // createTempFile needs a prefix of at least three characters, so shorter names are padded.
                    // It adds random characters before the suffix, so repeated names do not collide.
                    File.createTempFile(fileNameWithoutExtension.padEnd(3, '_'), fileExtension, folder)
                }.also { file ->
                    val sink = withContext(ioDispatcher) {
                        file.sink().buffer()
                    }
                    try {
                        sink.writeAll(responseBody.source())
                    } catch (e: Exception) {
                        // A partly written file is deleted before the error is rethrown. The
                        // finally block closes the sink on success and on failure.
                        file.delete()
                        throw e
                    } finally {
                        sink.close()
                    }
                }
            }
        }
    }.fold(
        onSuccess = { file ->
            Either.Success(file)
        },
        onFailure = { error ->
            Either.Error(error.toOGKitError())
        }
    )

    public suspend fun isActuallyAFile(url: String): Either<OGKitError, Boolean> = runCatching {
        // Accommodate special behaviour for data urls
        if (url.startsWith("app://download/data/")){
            // Data URLs always count as files, and no request is sent.
            return@runCatching true
        }
        withContext(ioDispatcher) {
            val httpClient = sessionRepository.getOkHttpClient()

            val request = Request.Builder()
                .url(url)
                .head()
                .build()

            val response = httpClient.newCall(request).await()
            // Only the headers are used after this point, and they stay readable once the response
            // is closed.
            response.close()

            // HTML and XHTML responses are treated as pages, not files
            val contentType = response.headers["Content-Type"] ?: ""
            val isHtml = contentType.contains("text/html")
            val isXhtml = contentType.contains("application/xhtml+xml")
            val notFile = isHtml || isXhtml

            return@withContext !notFile
        }
    }.fold(
        onSuccess = { result ->
            Either.Success(result)
        },
        onFailure = { error ->
            Either.Error(error.toOGKitError())
        }
    )

}
