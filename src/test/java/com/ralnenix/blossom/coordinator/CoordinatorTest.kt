package com.ralnenix.blossom.coordinator

import android.os.Looper
import androidx.datastore.core.DataStore
import app.remoteConfig
import app.startContentProviders
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.waitOnClock
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class CoordinatorTest {

    /** Runs the main looper until [condition] holds (the coordinator works in the background). */
    private fun waitFor(condition: () -> Boolean) = waitOnClock(5, condition)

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

    @Test
    fun aConfiguredBehaviorRunsItsActionOnTheScreenViewThatItsConditionNamesAndNotBefore() {
        startContentProviders()
        remoteConfig(mapOf("coordinator_custom" to """{"debounceMs":0,"behaviors":[{"id":"toSearch",
            "conditions":[{"type":"screenViews","count":2}],"action":{"type":"navigation","url":"app://search"}}]}"""))
        val koin = GlobalContext.get()
        // the coordinator reads the behaviors from its own copy of the configuration, which follows in the background
        @Suppress("UNCHECKED_CAST")
        val config = Coordinator::class.java.getDeclaredField("config").apply { isAccessible = true }
            .get(koin.get<Coordinator>()) as StateFlow<CoordinatorFeatureConfiguration>
        waitFor { config.value.behaviors.isNotEmpty() }
        val navigator = koin.get<Navigator>()
        val toSearch = navigator.getWebNavigation("app://search", null)!!
        val navigations = CopyOnWriteArrayList<Navigation?>()
        val collecting = CoroutineScope(Dispatchers.Default).launch { navigator.navigationEvents.collect { navigations += it.content } }
        val views = koin.get<DataStore<ScreenViewCounts>>(named("coordinator_screen_view_count"))
        val viewCount = { runBlocking { views.data.first().counts["toSearch"] } }
        try {
            // the first screen view is counted, and the action waits for the second
            navigator.navigate(navigator.getWebNavigation("http://localhost:8080/de/cart", null)!!)
            waitFor { viewCount() == 1 }
            Thread.sleep(300)
            assertFalse(toSearch in navigations)
            navigator.navigate(navigator.getWebNavigation("http://localhost:8080/de/sale", null)!!)
            waitFor { toSearch in navigations }
        } finally {
            collecting.cancel()
            // Firebase's remote config outlives the test in this JVM, as in one process: the tests that follow start without the behavior
            remoteConfig(emptyMap())
        }
    }
}
