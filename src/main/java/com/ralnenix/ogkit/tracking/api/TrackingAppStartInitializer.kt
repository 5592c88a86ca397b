package com.ralnenix.ogkit.tracking.api

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.withResumed
import androidx.startup.Initializer
import com.ralnenix.ogkit.base.firebase.FirebaseInitializer
import com.ralnenix.ogkit.base.koin.KoinInitializer
import androidx.core.os.ConfigurationCompat.getLocales
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Tracks an app start event after a [delay] of [3 seconds][DELAY_AFTER_STARTUP],
 * once the process lifecycle has been resumed.
 *
 * It depends on [FirebaseInitializer] and [KoinInitializer], meaning Firebase and Koin will be
 * initialized before this initializer is run.
 */
class TrackingAppStartInitializer : Initializer<Unit>, KoinComponent {
    override fun create(context: Context) {
        getCoroutineScope().launch {
            val lifecycle = ProcessLifecycleOwner.get().lifecycle
            // The withResumed block cannot suspend, so the delayed tracking is launched as a
            // separate coroutine.
            lifecycle.withResumed {
                getCoroutineScope().launch {
                    delay(DELAY_AFTER_STARTUP)
                    // If no locale is found, the event is sent with an empty parameter map.
                    val locale = getLocales(context.resources.configuration)[0]
                    // TrackingDealer drops this event if tracking is disabled when the three
                    // seconds end.
                    get<TrackingDealer>().trackEvent(
                        GenericTrackingEvent(
                            "app_start",
                            locale?.toLanguageTag()?.let { mapOf("deviceLocale" to it) }.orEmpty()
                        )
                    )
                }
            }
        }
    }

    /**
     * Koin must be started before get<TrackingDealer>() can resolve.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>?>> =
        mutableListOf(KoinInitializer::class.java, FirebaseInitializer::class.java)

    companion object {
        private val DELAY_AFTER_STARTUP = 3.seconds
    }
}
