package com.ralnenix.blossom.coordinator

import android.os.Looper
import androidx.datastore.core.DataStore
import app.startContentProviders
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CoordinatorTest {

    /** Runs the main looper until [condition] holds (the coordinator works in the background). */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in 5 s" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun everyAppStartIsCountedAlsoWhenNoBehaviorMatchesIt() {
        startContentProviders()
        val koin = GlobalContext.get()
        assertNotNull(koin.get<Coordinator>())
        val appStarts = koin.get<DataStore<PersistableEventCount>>(named("coordinator_app_start_count"))
        val count = { runBlocking { appStarts.data.first().count } }

        // CoordinatorInitializer reported the start, and the coordinator counted it
        waitFor { count() == 1 }
        koin.get<CoordinatorEventDispatcher>().onAppStart()
        waitFor { count() == 2 }
    }
}
