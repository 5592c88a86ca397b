/*
 * Hooks the process lifecycle at startup so that each time the whole app stops (goes to the
 * background), the SessionRepository taken from Koin loses its active scope id and session data,
 * and WebView cookies are flushed to persistent storage.
 */
package com.ralnenix.ogkit.network

import android.content.Context
import android.webkit.CookieManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.Initializer
import com.ralnenix.ogkit.base.koin.KoinInitializer
import org.koin.core.component.KoinComponent
import timber.log.Timber

class AppLifecycleObserverInitializer: Initializer<Unit>, KoinComponent{
    override fun create(context: Context) {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                Timber.d("App is in Background")
                val sessionRepository: SessionRepository = getKoin().get<SessionRepository>()
                // Drop the active session when the app goes to the background
                sessionRepository.activeScopeId = null
                sessionRepository.sessionData = null
                CookieManager.getInstance().flush()
            }
        })
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // Listing KoinInitializer makes App Startup run it first, so Koin exists before any onStop
        // lookup.
        return mutableListOf(KoinInitializer::class.java)
    }
}
