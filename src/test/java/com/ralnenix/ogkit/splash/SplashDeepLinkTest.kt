package com.ralnenix.ogkit.splash

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import app.remoteConfig
import app.startContentProviders
import app.throughSplash
import app.waitFor
import app.webViews
import com.ralnenix.blossom.ogkitcompat.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SplashDeepLinkTest {

    @Test
    fun aLinkOfTheAppsSchemeOpensItsShopPageThroughTheSplashScreen() {
        val app = startContentProviders()
        remoteConfig(emptyMap())
        // another app sends the link: the splash screen takes the app's scheme
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("shop://cart"))
        val splash = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(SplashActivity::class.java.name, splash)

        // and hands it on to the main screen, which opens the shop page that the custom scheme handler makes of it
        val main = throughSplash(intent.setClassName(app, splash)).get()
        assertTrue(main is MainActivity)
        waitFor { webViews(main.window.decorView).map { shadowOf(it).lastLoadedUrl }.lastOrNull() == "https://localhost:8080/de/cart" }
    }

    @Test
    fun checksThatGetNoAnswerHoldTheSplashScreenForItsMaximumDisplayTimeInAll() {
        startContentProviders()
        // remote config never answers here: each check that waits for it runs into the timeout
        val start = SystemClock.uptimeMillis()
        assertTrue(throughSplash().get() is MainActivity)
        val shown = SystemClock.uptimeMillis() - start
        assertTrue("splash screen shown for $shown ms", shown in 5_000..5_500)
    }
}
