package com.ralnenix.blossom.deals

import android.app.Application
import android.content.ClipboardManager
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.launchMainActivity
import app.withShopApi
import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.deals.OGDeals
import com.ralnenix.appkit.deals.model.Campaign
import com.ralnenix.appkit.deals.model.Deal
import com.ralnenix.blossom.base.tokensafe.TokenSafe
import com.ralnenix.ogkit.navigation.Navigator
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
    private fun startWithKey() {
        launchMainActivity()
        GlobalContext.get().get<TokenSafe>().store(TokenSafe.TokenKey.DEALS_API_KEY, "test-key")
    }

    @Test
    fun theTapGameOfACampaignRevealsItsCodeWhichIsCopied() = withShopApi {
        startWithKey()
        val navigator = GlobalContext.get().get<Navigator>()
        navigator.navigate(navigator.getWebNavigation("app://deals/tap-code", null)!!)
        // the game's title comes from the campaign's shared texts, in the tenant's language
        compose.waitUntil(10_000) {
            ShadowLooper.idleMainLooper()
            compose.onAllNodes(hasText("Tippe auf das Geschenk"), true).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNode(hasContentDescription("Deals game screen tap adeal image accessibility text")).performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("TAP10"), true).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("TAP10")).onFirst().performClick()
        compose.waitForIdle()
        val clipboard = ApplicationProvider.getApplicationContext<Application>().getSystemService(ClipboardManager::class.java)!!
        assertEquals("TAP10", clipboard.primaryClip?.getItemAt(0)?.text.toString())
    }

    @Test
    fun theCampaignsReferencesToSharedEntriesAreResolved() = withShopApi {
        startWithKey()
        val campaigns: List<Campaign> = runBlocking {
            withTimeout(10_000) {
                val result = GlobalContext.get().get<OGDeals>().getCampaigns().first { it is Result.Success && it.value.isNotEmpty() }
                (result as Result.Success).value
            }
        }
        assertEquals(listOf("Frühlingsgutschein", "Tippen und sparen"), campaigns.map { it.title.value })
        val tap = campaigns.single { it.id == "tap-code" }
        val code = tap.deals.items.orEmpty().single() as Deal.Code
        assertEquals("TAP10", code.code)
        assertEquals("http://localhost:8081/de/deals/images/gift.png", code.image.url)
        assertEquals(code.image, tap.banner?.image)
    }
}
