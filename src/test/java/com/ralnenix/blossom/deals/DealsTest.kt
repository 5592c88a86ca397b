package com.ralnenix.blossom.deals

import android.content.ClipboardManager
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.composeRoots
import app.launchMainActivity
import app.waitOnClock
import app.withShopApi
import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.deals.OGDeals
import com.ralnenix.appkit.deals.config.DealsConfigProvider
import com.ralnenix.appkit.deals.model.Campaign
import com.ralnenix.appkit.deals.model.Deal
import com.ralnenix.blossom.base.tokensafe.TokenSafe
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DealsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /** Starts the app with a deals API key in the token safe, stored as the app's secret would be. */
    private fun startWithKey() = launchMainActivity().also {
        GlobalContext.get().get<TokenSafe>().store(TokenSafe.TokenKey.DEALS_API_KEY, "test-key")
        // the start has configured OGDeals already (the key was empty then): its post-create configures it again
        GlobalContext.get().get<DealsConfigurator>().onPostCreate()
        val config = GlobalContext.get().get<DealsConfigProvider>().configState
        val deadline = System.currentTimeMillis() + 10_000
        while (config.value.apiKey.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    /** The screen's node that shows [label] or is described by it, read without waiting for compose to go idle (its spinner and countdown keep it busy). */
    private fun node(window: View, label: String): SemanticsNode? = composeRoots(window).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.firstOrNull {
        (it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).contains(label)
    }

    /** Steps the app's clock and compose's (the rule's clock gives compose its frames) until [label] shows. */
    private fun waitUntilShown(window: View, label: String) = waitOnClock(15) { compose.mainClock.advanceTimeBy(50); node(window, label) != null }

    /** Taps [label] where it shows: the node or the clickable around it. */
    private fun tap(window: View, label: String) = generateSequence(node(window, label)) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun theCampaignsReferencesToSharedEntriesAreResolved() = withShopApi {
        startWithKey()
        var last: Result<List<Campaign>>? = null
        // the main thread keeps running meanwhile, as in the app (the configuration reaches OGDeals from the start's work)
        val loaded = GlobalScope.async(Dispatchers.IO) {
            withTimeoutOrNull(10_000) {
                GlobalContext.get().get<OGDeals>().getCampaigns().first { last = it; it is Result.Success && it.value.isNotEmpty() }
            }
        }
        while (!loaded.isCompleted) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        val campaigns = (last as? Result.Success)?.value ?: error("no campaigns: $last")
        assertEquals(listOf("Frühlingsgutschein", "Tippen und sparen"), campaigns.map { it.title.value })
        val tap = campaigns.single { it.id == "tap-code" }
        val code = tap.deals.items.orEmpty().single() as Deal.Code
        assertEquals("TAP10", code.code)
        assertEquals("http://localhost:8081/de/deals/images/gift.png", code.image.url)
        assertEquals(code.image, tap.banner?.image)
    }

    @Test
    fun theTapGameRevealsItsCodeWhichIsCopied() = withShopApi {
        lateinit var window: View
        startWithKey().onActivity { window = it.window.decorView }
        GlobalContext.get().get<Navigator>().navigate("app://deals/tap-code")
        // the game's title from the stand-in; a tap on its image reveals the code, which is copied
        waitUntilShown(window, "Tippe auf das Geschenk")
        tap(window, "Deals game screen tap adeal image accessibility text")
        waitUntilShown(window, "Deals deal variant code copy button")
        tap(window, "Deals deal variant code copy button")
        waitUntilShown(window, "Deals deal variant code copied message title")
        val clipboard = window.context.getSystemService(ClipboardManager::class.java)!!
        assertEquals("TAP10", clipboard.primaryClip?.getItemAt(0)?.text.toString())
    }
}
