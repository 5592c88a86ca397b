package com.ralnenix.ogkit.ui.resilience

import com.ralnenix.ogkit.base.resilience.NetworkStateRepository
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Waits for the internet connection to come back and reloads the data after a 500ms delay.
 */
suspend fun reloadAfterReconnect(
    networkStateRepository: NetworkStateRepository,
    onReloadClicked: () -> Unit,
) {
    networkStateRepository.waitForNetworkReconnect()
        .also { Timber.d("Network Reconnected") }
    // If the coroutine is cancelled during this 500 ms delay, onReloadClicked is never called.
    delay(timeMillis = 500)
    Timber.d("Network Reconnected + Delay")
    onReloadClicked()
}
