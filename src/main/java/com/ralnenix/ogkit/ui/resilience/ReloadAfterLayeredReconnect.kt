package com.ralnenix.ogkit.ui.resilience

import com.ralnenix.ogkit.base.resilience.NetworkStateRepository
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Waits for the internet connection to come back and reloads the data after a 500ms delay.
 */
suspend fun reloadAfterLayeredReconnect(
    networkStateRepository: NetworkStateRepository,
    onReloadClicked: () -> Unit,
) {
    networkStateRepository.waitForNetworkReconnect().also {
        Timber.d("Network Reconnected")
    }
    // The reload starts 500 ms after the reconnect is reported, and cancelling during that delay
    // skips it.
    delay(timeMillis = 500)
    Timber.d("Network Reconnected + Delay")
    onReloadClicked()
}
