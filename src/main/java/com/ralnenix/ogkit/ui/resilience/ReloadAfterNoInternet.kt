package com.ralnenix.ogkit.ui.resilience

import com.ralnenix.ogkit.base.resilience.NetworkStateRepository
import com.ralnenix.ogkit.base.resilience.OGKitError
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Reloads the data once the internet connection is back, but only if the error was a missing connection.
 */
suspend fun reloadAfterNoInternet(
    errorValue: OGKitError,
    networkStateRepository: NetworkStateRepository,
    onReloadClicked: () -> Unit,
) {
    // Any other error returns at once, so nothing waits for the network and no reload happens.
    if (errorValue !is OGKitError.NetworkException.NoInternetConnectionError) {
        return
    }

    networkStateRepository.waitForNetworkReconnect()
        .also { Timber.d("Network Reconnected") }
    // Cancelling during the delay skips the reload.
    delay(timeMillis = 500)
    Timber.d("Network Reconnected + Delay")

    onReloadClicked()
}
