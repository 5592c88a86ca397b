/*
 * Tests two jobs of the Firebase initializer after startContentProviders. First, Crashlytics
 * collection must turn off when the crash-report opt-in DataStore says no. Second, an app_start
 * tracking event must be emitted once the process lifecycle reaches RESUMED, and not before. Both
 * tests poll against a wall-clock deadline while idling the main looper, since the app's
 * collectors run on it as well as in the background.
 */
package com.ralnenix.ogkit.base.firebase

import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.startContentProviders
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralnenix.ogkit.tracking.api.GenericTrackingEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirebaseInitializerTest {

    @Test
    fun crashlyticsCollectionFollowsTheCrashReportOptIn() {
        startContentProviders()
        val crashlytics = FirebaseCrashlytics.getInstance()
        // This is the opt-in store, taken from Koin under the crash_report qualifier. The
        // collector watches it, so updating it is what should switch Crashlytics.
        val optIn = GlobalContext.get().get<DataStore<CrashReportOptInState>>(named("crash_report"))

        // the user opts out of crash reports: FirebaseInitializer's collector switches Crashlytics off
        runBlocking { optIn.updateData { it.copy(sendCrashReportsAllowed = false) } }
        // the main thread keeps running meanwhile, as it does in the app
        val deadline = System.currentTimeMillis() + 5_000
        while (crashlytics.isCrashlyticsCollectionEnabled && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertFalse(crashlytics.isCrashlyticsCollectionEnabled)
    }

    @Test
    fun theAppStartIsTrackedThreeSecondsAfterTheProcessIsResumed() {
        val app = startContentProviders()
        val dealer = GlobalContext.get().get<TrackingDealer>()
        // UNDISPATCHED runs the block at once on this thread, so the first() collector subscribes
        // to dealer.events before the lifecycle change below. A normally scheduled start could
        // subscribe too late and miss the app_start emission.
        val appStart = dealer.coroutineScope.async(start = CoroutineStart.UNDISPATCHED) {
            dealer.events.first { it.name == "app_start" }
        }
        val mainLooper = shadowOf(Looper.getMainLooper())

        // nothing while the app is not in the foreground
        Thread.sleep(3_500)
        mainLooper.idle()
        assertFalse(appStart.isCompleted)

        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        val deadline = System.currentTimeMillis() + 10_000
        while (!appStart.isCompleted && System.currentTimeMillis() < deadline) {
            mainLooper.idle()
            Thread.sleep(50)
        }
        // The expected deviceLocale is the first locale of the app's configuration in BCP 47 form,
        // such as en-US.
        val locale = app.resources.configuration.locales[0].toLanguageTag()
        assertEquals(
            GenericTrackingEvent("app_start", mapOf("deviceLocale" to locale)),
            runBlocking { withTimeout(1_000) { appStart.await() } },
        )
    }
}
