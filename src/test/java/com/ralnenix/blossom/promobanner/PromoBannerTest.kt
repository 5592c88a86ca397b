package com.ralnenix.blossom.promobanner

import android.app.Activity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.launchMainActivity
import app.remoteConfig
import app.waitFor
import app.webBridge
import app.webViews
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PromoBannerTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var activity: Activity

    /** The main screen, with the promo banner configured as the remote configuration sends it. */
    private fun openMainScreen() {
        launchMainActivity().onActivity { activity = it }
        remoteConfig(mapOf("promoBanner_isEnabled" to "true", "promoBanner_custom" to """{"webBridgeTrigger":true,"promoUrlSubstring":"/promo/"}"""))
        compose.waitForIdle()
    }

    @Test
    fun thePagesPromoCodeEventShowsTheToastOfItsResultOncePerThrottleWindow() {
        openMainScreen()
        val bridge = webBridge(activity)
        bridge.update("promoCode", "0")
        bridge.update("promoCode", "1")
        waitFor { ShadowToast.getTextOfLatestToast() == "Promo code apply error" }
        // the second event, inside the first one's 5 s window, shows no toast
        repeat(50) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun aLoadedPageOfThePromoUrlShowsTheSuccessToastAndOtherPagesShowNone() {
        openMainScreen()
        val webView = webViews(activity.window.decorView).single()
        val client = shadowOf(webView).webViewClient
        // the WebView tells its client of each page load: another page shows no toast
        client.onPageStarted(webView, "https://localhost:8080/de/cart", null)
        client.onPageFinished(webView, "https://localhost:8080/de/cart")
        repeat(50) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        assertEquals(0, ShadowToast.shownToastCount())

        // a page whose URL holds the configured promoUrlSubstring does, once loaded
        client.onPageStarted(webView, "https://localhost:8080/de/promo/summer", null)
        client.onPageFinished(webView, "https://localhost:8080/de/promo/summer")
        waitFor { ShadowToast.getTextOfLatestToast() == "Promo code apply success" }
    }
}
