/*
 * Keeps a network session active before handing out an HTTP client or a Retrofit API object. Each
 * ensureSessionIsActive call first waits for initialize to open a gate, then compares the Koin
 * scope for the current base URL and an expiry time against stored state. On a mismatch or expiry
 * it injects session data under a mutex, drops the previous scope and starts a new timeout window.
 */
package com.ralnenix.ogkit.network

import com.ralnenix.ogkit.navigation.isEquivalentTo
import android.net.Uri

import java.time.Clock

import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

import okhttp3.OkHttpClient

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

import timber.log.Timber

public class SessionRepository internal constructor(
    private val baseUrl: StateFlow<BaseUrlFeatureConfiguration>,
    private val sessionProvider: DefaultSessionProvider,
    private val okHttpClientProvider: OkHttpClientProvider,
    private val retrofitProvider: RetrofitProvider,
    private val applicationScope: CoroutineScope,
    private val featureConfiguration: StateFlow<SessionFeatureConfiguration>,
) : KoinComponent {
    private val clock: Clock = Clock.systemUTC()

    private val mutex = Mutex()
    private val initializationFlow = MutableStateFlow(false)

    internal var sessionData: SessionData? = null
    internal var activeScopeId: String? = null
    /**
     * Starts at Long.MAX_VALUE, so before the first activation only the scope id comparison
     * decides whether to activate.
     */
    private var sessionExpiresTimestamp: Long = Long.MAX_VALUE

    public suspend fun ensureSessionIsActive(): Unit =
        withContext(applicationScope.coroutineContext) {
            waitForInitialization()
            val scope = getKoin().baseUrlScope(baseUrl.value)
            // The lock-free fast path. For example, a sessionTimeout of 60000 set at 1000 ms gives
            // an expiry of 61000, so calls up to 61000 ms return here.
            if (activeScopeId == scope.id && sessionExpiresTimestamp >= clock.millis()) {
                return@withContext
            }
            mutex.withLock {
                // Re-check under the lock, another caller may have activated the session meanwhile.
                if (activeScopeId == scope.id && sessionExpiresTimestamp >= clock.millis()) {
                    return@withContext
                }
                // Uses the stored session uri, or the web base URL when sessionData or its uri is
                // null.
                sessionProvider.injectSessionData(sessionData?.uri ?: Uri.parse(baseUrl.value.web))
                activeScopeId?.let { getKoin().deleteScope(it) }
                activeScopeId = scope.id
                sessionExpiresTimestamp =
                    clock.millis() + featureConfiguration.value.sessionTimeout
                Timber.d("Session was (re)activated")
            }
        }

    private suspend fun waitForInitialization() {
        try {
            // On timeout, it logs and calls initialize without URIs, which opens the gate so later
            // callers do not wait again.
            withTimeout(5000L) {
                initializationFlow.first { it }
            }
        } catch (e: TimeoutCancellationException) {
            Timber.e(
                e,
                "Timed out waiting for SessionRepository initialization. Please ensure SessionRepository.initialize is called early in the app lifecycle.",
            )
            initialize()
        }
    }

    public override fun getKoin(): Koin = org.koin.core.context.GlobalContext.get()

    /**
     * let discards the Unit result, so the client is fetched only after the session check.
     */
    public suspend fun getOkHttpClient(): OkHttpClient = ensureSessionIsActive().let {
        okHttpClientProvider.getOkHttpClient()
    }

    public suspend fun getApi(c: Class<*>): Any {
        ensureSessionIsActive()
        return retrofitProvider.getRetrofit().create(c)
    }

    public fun initialize(
        uri: Uri? = null,
        apiUri: Uri? = null,
    ) {
        val current = sessionData
        // Only replace session data that is unset or still points at the default web base URL.
        if (current == null || current.uri?.isEquivalentTo(Uri.parse(baseUrl.value.web)) == true) {
            sessionData = SessionData(
                uri = uri,
                referrer = apiUri,
            )
        }
        // Set even when sessionData was kept, which releases every coroutine waiting in
        // waitForInitialization.
        initializationFlow.value = true
    }

    public companion object
}
