/*
 * At app startup, launches three coroutines in the scope from getCoroutineScope. Two apply the
 * repository's enabled flows to Crashlytics and Performance collection. The third passes cached
 * Timber log entries to a CrashlyticsLogCollector built with the repository.
 */
package com.ralnenix.ogkit.base.firebase

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.ralnenix.ogkit.base.koin.KoinInitializer
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

internal class FirebaseInitializer : Initializer<Unit>, KoinComponent {
    /**
     * Resolves from the global Koin context, so Koin must already be started before inject is used
     * in create.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    override fun create(context: Context) {
        val firebaseRepository by inject<FirebaseRepository>()
        val firebaseCoroutineScope = getCoroutineScope()
        val firebasePerformance = FirebasePerformance.getInstance()

        firebaseCoroutineScope.launch {
            firebaseRepository.crashlyticsCollectionEnabledFlow.collect(CrashlyticsCollectionCollector)
        }

        firebaseCoroutineScope.launch {
            firebaseRepository.performanceCollectionEnabledFlow.collect { enabled ->
                firebasePerformance.isPerformanceCollectionEnabled = enabled
            }
        }

        firebaseCoroutineScope.launch {
            val crashlytics = FirebaseCrashlytics.getInstance()
            // Because logs replays up to 200 entries, entries logged before this coroutine starts
            // are still delivered.
            CachingTimberTree
                .logs
                .collect(
                    CrashlyticsLogCollector(
                        crashlytics = crashlytics,
                        firebaseRepository = firebaseRepository
                    )
                )
        }
    }

    /**
     * Listing KoinInitializer makes AndroidX Startup run it before create here.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf(KoinInitializer::class.java)
}
