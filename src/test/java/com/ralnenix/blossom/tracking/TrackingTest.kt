package com.ralnenix.blossom.tracking

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.util.Log
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.measurement.AppMeasurementService
import app.launchMainActivity
import app.webBridge
import com.ralnenix.blossom.web.OGWebBridge
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.appkit.tracking.services.snowplow.SnowplowTrackingService
import com.snowplowanalytics.snowplow.Snowplow
import com.snowplowanalytics.snowplow.event.ScreenView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

// Firebase Analytics keeps its measurement in statics bound to the first Application that starts it, as in one process:
// the pom runs this class in a JVM of its own
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TrackingTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun removeTracker() = Snowplow.removeAllTrackers()

    private fun settle(until: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    private fun screenViews() = Snowplow.defaultTracker!!.events.filter { it.first is ScreenView }

    // the events that Firebase's in-app measurement service logs (Analytics runs there without Play services)
    private fun firebaseEvents(name: String, param: String) =
        ShadowLog.getLogsForTag("FA").count { it.msg.startsWith("Logging event: origin=app,name=$name") && param in it.msg }

    @Test
    fun aScreenViewReachesSnowplowAndFirebaseUntilTheConsentIsWithdrawn() {
        lateinit var bridge: OGWebBridge
        // Android grants the app its network permissions at install and binds the in-app measurement service; Robolectric
        // does neither
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val measurement = Robolectric.buildService(AppMeasurementService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AppMeasurementService::class.java),
            measurement.get().onBind(Intent("com.google.android.gms.measurement.START")))
        ShadowLog.setLoggable("FA", Log.VERBOSE)
        val scenario = launchMainActivity()
        scenario.onActivity {
            bridge = webBridge(it)
        }
        compose.waitForIdle()
        val navigator = GlobalContext.get().get<Navigator>()
        fun openInbox() {
            var navigation = navigator.getWebNavigation("app://inbox/overview/", null)
            settle { navigation = navigator.getWebNavigation("app://inbox/overview/", null); navigation != null }
            navigator.navigate(navigation!!)
            compose.waitForIdle()
        }

        // the shop's settings page gives the tracking consent; the service applies it after its delay
        val service = GlobalContext.get().get<SnowplowTrackingService>()
        bridge.update("settings", """{"tracking":{"globalOptIn":true,"services":[]}}""")
        settle { Snowplow.defaultTracker != null && service.isEnabled }
        openInbox()
        settle { screenViews().isNotEmpty() }
        val (screenView, entities) = screenViews().first()
        assertEquals("Inbox", (screenView as ScreenView).name)
        // with the app context entity
        assertTrue(entities.any { it.schema.endsWith("/app/jsonschema/1-0-0") })
        settle { firebaseEvents("screen_view", "_sn)=Inbox_Overview") > 0 }
        assertEquals(1, firebaseEvents("screen_view", "_sn)=Inbox_Overview"))

        // back on the shop's page, a purchase that the page reports reaches Firebase (Snowplow takes no purchases)
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        bridge.update("purchaseCompleted", """[{"itemAmount":10.0,"itemQuantity":2,"currency":"EUR"}]""")
        settle { firebaseEvents("purchase", "value=20.0") > 0 }
        assertEquals(1, firebaseEvents("purchase", "value=20.0"))

        // and the page withdraws the consent: no screen view reaches the trackers any more
        bridge.update("settings", """{"tracking":{"globalOptIn":false,"services":[]}}""")
        settle { !service.isEnabled && ShadowLog.getLogsForTag("FA").last { it.msg.startsWith("Setting app measurement enabled") }.msg.endsWith("false") }
        val seen = screenViews().size
        openInbox()
        settle()
        assertEquals(seen, screenViews().size)
        assertEquals(1, firebaseEvents("screen_view", "_sn)=Inbox_Overview"))
        measurement.destroy()
    }
}
