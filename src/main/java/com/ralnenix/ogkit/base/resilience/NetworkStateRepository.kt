/*
 * Turns the platform's default-network callbacks into a StateFlow that starts collecting as soon
 * as it is built, in the given scope, and is seeded with a one-off capability check. After that,
 * onAvailable pushes true and onLost pushes false, so later values follow default-network changes
 * without re-checking the internet capability. waitForNetworkReconnect reads the same flow and
 * needs no callback of its own.
 */
package com.ralnenix.ogkit.base.resilience

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn

/**
 * Observes whether the device has a network connection with internet access.
 */
class NetworkStateRepository(context: Context, coroutineScope: CoroutineScope) {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * The callback is registered once, when the eager stateIn starts collecting. awaitClose keeps
     * it registered until the scope is cancelled, then unregisters it.
     */
    val isNetworkConnectedFlow: StateFlow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                trySend(false)
            }
        }
        connectivityManager.registerDefaultNetworkCallback(callback)
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.stateIn(coroutineScope, SharingStarted.Eagerly, isConnected())

    /**
     * The result is false when there is no active network or it lacks the internet capability,
     * because `== true` turns a null anywhere in the chain into false.
     */
    private fun isConnected(): Boolean = connectivityManager.activeNetwork
        ?.let { connectivityManager.getNetworkCapabilities(it) }
        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    /**
     * Suspends until the connection comes back: while connected, a loss of the connection is
     * awaited first.
     */
    suspend fun waitForNetworkReconnect() {
        // Called while connected, dropWhile skips the current true and waits for a false; first
        // then returns on the next true. Called while disconnected, it waits only for the next
        // true.
        isNetworkConnectedFlow.dropWhile { it }.first { it }
    }
}
