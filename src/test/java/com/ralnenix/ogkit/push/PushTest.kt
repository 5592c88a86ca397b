/*
 * The first test stores a refused push opt-in and sends the page's request for the push promotion
 * layer. It taps "yes" and polls until the push_opt_in DataStore holds true and the layer is gone.
 * The second test starts an AirshipProvider and reads its airship from a pool thread while the
 * test thread blocks on the result for up to 5 seconds.
 */
package com.ralnenix.ogkit.push

import androidx.compose.ui.test.hasTestTag
import androidx.datastore.core.DataStore
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import app.launchMainActivity
import app.startContentProviders
import app.webBridge
import com.ralnenix.blossom.web.OGWebBridge
import com.ralnenix.ogkit.airship.AirshipProvider
import com.ralnenix.ogkit.airship.airship
import com.ralnenix.ogkit.push.data.PushOptInRepository
import com.ralnenix.ogkit.push.data.SavedPushOptInState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PushTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun thePagesPushPromotionEventShowsTheOptInAndAcceptingStoresIt() {
        lateinit var bridge: OGWebBridge
        launchMainActivity().onActivity {
            bridge = webBridge(it)
        }
        compose.waitForIdle()
        val repository = GlobalContext.get().get<PushOptInRepository>()
        // the user said no to push before
        runBlocking { repository.setPushOptInState(false) }

        // the page's script asks for the push promotion layer
        bridge.update("requestShowPushPromotionLayer", null)
        // Polls for up to 10 seconds until the layer's yes button is in the tree.
        compose.waitUntil(10_000) {
            compose.onAllNodes(hasTestTag("pushLayer_button_yes")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNode(hasTestTag("pushLayer_button_yes")).performClick()
        compose.waitForIdle()

        // the opt-in is stored and the dialog is gone
        val store = GlobalContext.get().get<DataStore<SavedPushOptInState>>(named("push_opt_in"))
        // the main thread runs meanwhile, as in the app
        repeat(100) {
            // Up to 100 rounds with a 50 ms pause each, about 5 s in all, idling the main looper
            // between reads. return@repeat only ends the current round, so once the opt-in is
            // stored the remaining rounds just read the store again.
            if (runBlocking { store.data.first() }.hasOptedIn == true) return@repeat
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertEquals(true, runBlocking { store.data.first() }.hasOptedIn)
        compose.waitUntil(5_000) {
            // The layer must also close after the opt-in is stored.
            compose.onAllNodes(hasTestTag("pushLayer_button_yes")).fetchSemanticsNodes().isEmpty()
        }
    }

    @Test
    fun airshipIsHandedOnWhileTheMainThreadWaitsForIt() {
        // Airship takes off at the start
        startContentProviders()
        // A new provider with its own scope. The Job carries no dispatcher, so the scope's
        // coroutines run on the default dispatcher.
        val provider = AirshipProvider(CoroutineScope(Job()))
        // the main thread waits for the provider, as a dialog's onCreate does when it reads it
        val airship = CompletableFuture.supplyAsync { provider.airship }
        assertNotNull(airship.get(5, TimeUnit.SECONDS))
    }
}
