package com.ralnenix.blossom.deals

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.launchMainActivity
import app.withShopApi
import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.deals.OGDeals
import com.ralnenix.appkit.deals.config.DealsConfigProvider
import com.ralnenix.appkit.deals.model.Campaign
import com.ralnenix.appkit.deals.model.Deal
import com.ralnenix.blossom.base.tokensafe.TokenSafe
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
    private fun startWithKey() {
        launchMainActivity()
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
}
