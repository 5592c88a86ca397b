package com.ralnenix.ogkit.web

import android.app.Activity
import android.webkit.CookieManager
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.launchMainActivity
import app.webBridge
import app.webViews
import com.ralnenix.blossom.web.OGWebBridge
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class WebShopTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var activity: Activity

    /** The main screen as the app shows it after the splash screen, with the configuration read. */
    private fun openMainScreen() {
        launchMainActivity().onActivity { activity = it }
        compose.waitForIdle()
    }

    @Test
    fun theShopTabAndAShopUrlOpenTheirPagesInTheWebView() {
        openMainScreen()
        // the web fragment opens shop pages over https
        assertEquals(listOf("https://localhost:8080/de/"), webViews(activity.window.decorView).map { shadowOf(it).lastLoadedUrl })
        // with the app's ids cookie (country, device, Adjust, Firebase and push ids) for its domain
        assertTrue(CookieManager.getInstance().getCookie("https://localhost:8080/de/").contains("bp_appids=DE~gaid~"))

        // the cart page: its title comes from the app's URL-to-title mapping
        val navigator = GlobalContext.get().get<Navigator>()
        navigator.navigate(navigator.getWebNavigation("http://localhost:8080/de/cart", null)!!)
        compose.waitForIdle()
        assertEquals("https://localhost:8080/de/cart", webViews(activity.window.decorView).map { shadowOf(it).lastLoadedUrl }.last())
        compose.onNode(hasText("Cart"), useUnmergedTree = true).assertExists()
    }

    @Test
    fun aBasketEventOfThePageShowsItsCountOnTheCartTab() {
        openMainScreen()
        val bridge = webBridge(activity)
        val trackingDealer = GlobalContext.get().get<TrackingDealer>()
        val cartCount = trackingDealer.coroutineScope.async(start = CoroutineStart.UNDISPATCHED) {
            trackingDealer.userProperties.first { it.key == "cart_count" }
        }

        // the page's script calls OGWebBridge.update("basket", count) when the basket changes
        bridge.update("basket", "3")
        compose.waitForIdle()
        compose.onNode(hasContentDescription("Cart3", substring = true)).assertExists()
        // and the tracking gets the count as a user property
        assertEquals("3", runBlocking { withTimeout(5_000) { cartCount.await() } }.value)
    }
}
