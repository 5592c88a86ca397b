/*
 * Starts a download when the view model is created and keeps the outcome in state as either an
 * error or an optional file. Unless the download was explicit, the repository first checks whether
 * the URL really is a file. If it is not, the result is a successful null. Success triggers an
 * OpenFile or GoBack effect. Errors are only logged.
 */
package com.ralnenix.ogkit.download.ui

import androidx.lifecycle.viewModelScope


import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.OGKitError
import com.ralnenix.ogkit.base.resilience.either
import com.ralnenix.ogkit.download.data.DownloadRepository
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.ui.BaseViewModel
import com.ralnenix.ogkit.ui.loading.LoadingState
import com.ralnenix.ogkit.ui.loading.valueOrNull

import java.io.File

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

internal class DownloadViewModel(
    private val downloadRepository: DownloadRepository,
    private val navigator: Navigator,
    private val url: String,
    private val mimetype: String?,
    private val isExplicitDownload: Boolean,
) : BaseViewModel<LoadingState<Either<OGKitError, File?>>, DownloadContract.Effect>(LoadingState.Loading) {

    private var downloadJob: Job? = null

    init {
        downloadFile()
    }

    fun downloadFile() {
        // Cancelling the previous job keeps a stale run from overwriting the state of a retry.
        downloadJob?.cancel()
        _state.value = LoadingState.Loading
        downloadJob = viewModelScope.launch {
            val result = either {
                // Inside either, a failing bind ends the block with that error, so a failed file
                // check skips downloadFile.
                val shouldDownload = isExplicitDownload || downloadRepository.isActuallyAFile(url).bind()

                if (shouldDownload) {
                    downloadRepository.downloadFile(url, mimetype).bind()
                } else null
            }
            if (result is Either.Error) Timber.e(result.value.throwable)
            val fileToPresent = (result as? Either.Success<File?>)?.value
            if (result is Either.Success) {
                triggerEffect(
                    if (fileToPresent != null) {
                        DownloadContract.Effect.OpenFile(fileToPresent)
                    } else {
                        DownloadContract.Effect.GoBack
                    }
                )
            }
            // State is set after the effect, so observers see Loaded only once the effect has been
            // sent.
            _state.value = LoadingState.Loaded(result)
        }
    }

    override fun onCleared() {
        // A successful null means the URL was not a file. It is then reopened as a web page, and
        // "download_ignore" makes DownloadUrlHandler pass on it.
        val result = _state.value.valueOrNull as? Either.Success<File?>
        if (result != null && result.value == null) {
            navigator.getWebNavigation(
                url,
                null,
                parameter = mapOf("download_ignore" to "true"),
            )?.let(navigator::navigate)
        }
    }
}
