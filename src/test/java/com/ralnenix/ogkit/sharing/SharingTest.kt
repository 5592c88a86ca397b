/*
 * Sets remote config to direct sharing and waits until the web screen's own configuration shows
 * it. The page's sharing event must then start a chooser whose send intent carries the title and
 * the link on separate lines. A tracking collector is started next, and the share receiver is
 * handed the chosen component. The test expects a "sharing" event whose only parameter is the
 * chosen package name.
 */
package com.ralnenix.ogkit.sharing

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.launchMainActivity
import app.remoteConfig
import app.waitFor
import app.webBridge
import app.webViews
import com.ralnenix.ogkit.tracking.api.GenericTrackingEvent
import com.ralnenix.ogkit.web.SharingType
import com.ralnenix.ogkit.web.webview.OGKitWebView
import com.ralnenix.ogkit.web.webview.OGKitWebViewViewModel
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SharingTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun thePagesSharingEventOpensTheShareSheetAndTheChosenAppIsTracked() {
        lateinit var activity: Activity
        launchMainActivity().onActivity { activity = it }
        compose.waitForIdle()
        val webView = webViews(activity.window.decorView).single()
        val bridge = webBridge(activity)

        // configured to share at once, the page's sharing event opens Android's share sheet with the page's title and link
        remoteConfig(mapOf("web_custom" to """{"sharingType":"DIRECT"}"""))
        // the web screen reads it from its own copy of the configuration, which follows on the main thread
        val webScreen = (webView as OGKitWebView).viewmodel as OGKitWebViewViewModel
        // Sending the event before this point could let it be handled with the sharing type that
        // was set earlier.
        waitFor { webScreen.featureConfig.value.sharingType == SharingType.DIRECT }
        bridge.update("sharing", """{"title":"Shoes","link":"https://localhost:8080/de/p/1"}""")
        var chooser: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one is kept.
        waitFor { chooser = shadowOf(activity).nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The text is the title, a newline, and then the link.
        assertEquals("Shoes\nhttps://localhost:8080/de/p/1", send.getStringExtra(Intent.EXTRA_TEXT))

        // Android tells the app's receiver (named in the chooser's callback) which app the user chose, and it is tracked
        val trackingDealer = GlobalContext.get().get<TrackingDealer>()
        // UNDISPATCHED starts the collector at once, so it is already waiting on events before the
        // receiver below emits.
        val tracked = trackingDealer.coroutineScope.async(start = CoroutineStart.UNDISPATCHED) {
            trackingDealer.events.filterIsInstance<GenericTrackingEvent>().first { it.name == "sharing" }
        }
        // The receiver is called directly with the extra that Android puts on the chooser
        // callback.
        Receiver().onReceive(activity, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("org.example.mail", "org.example.mail.Compose")))
        waitFor { tracked.isCompleted }
        // The package comes from the component, "org.example.mail", and it is the only parameter.
        assertEquals(mapOf("packageName" to "org.example.mail"), runBlocking { tracked.await() }.params)
    }
}
