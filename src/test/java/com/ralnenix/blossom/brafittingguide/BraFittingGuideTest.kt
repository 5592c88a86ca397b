package com.ralnenix.blossom.brafittingguide

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.launchMainActivity
import app.withShopApi
import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideFeatureConfiguration
import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideActivity
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BraFittingGuideTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /** Opens the guide's URL from the main screen and starts the activity that the app asked for. */
    private fun openGuide(): ActivityScenario<BraFittingGuideActivity> {
        GlobalContext.get().get<Navigator>().navigate("app://openBraFittingGuide")
        compose.waitForIdle()
        // Robolectric records a started activity's intent instead of running it.
        // nextStartedActivity takes that intent, and ActivityScenario.launch then starts the
        // activity for real.
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(BraFittingGuideActivity::class.java.name, started.component?.className)
        return ActivityScenario.launch(started)
    }

    /** Waits for [text], running the main looper with its clock as a device's would (the session waits on it). */
    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        // Each poll moves the looper's clock 50 ms on, so delayed messages become due, while
        // waitUntil's 10 s limit counts real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        compose.onAllNodes(hasText(text), true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun click(text: String) {
        waitForText(text)
        // A text can sit on several nodes, and the first one found is clicked.
        compose.onAllNodes(hasText(text), true).onFirst().performClick()
        compose.waitForIdle()
    }

    @Test
    fun theGuideWalksFromTheSizesToTheRecommendedSizeThatAnotherFitChanges() = withShopApi {
        launchMainActivity()
        compose.waitForIdle()
        val guide = openGuide()
        // the first step shows the smallest sizes of the guide's config
        waitForText("65")
        click("Bra fitting guide size selection title button next step")
        // the band is tight: one band size up
        click("Bra fitting guide under bust fit tight")
        click("Bra fitting guide under bust fit title button next step")
        click("Bra fitting guide cup fit title button next step")
        click("Bra fitting guide category button")
        waitForText("70 A")

        // back to the cup fit, which is tight as well: one cup size up
        repeat(2) {
            // Each press goes through the activity's back dispatcher and steps back once. Two
            // presses leave the result and the category step and land on the cup fit. The band
            // choice stays, so the new result differs from 70 A only in the cup.
            guide.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitForIdle()
        }
        click("Bra fitting guide under bust fit tight")
        click("Bra fitting guide cup fit title button next step")
        click("Bra fitting guide category button")
        waitForText("70 B")
    }

    @Test
    fun inACountryWithoutTheGuidesEndpointsTheGuideShowsItsErrorState() {
        launchMainActivity()
        compose.waitForIdle()
        val koin = GlobalContext.get()
        koin.get<TenantRepository>().setTenantId("at")
        val config = koin.get<StateFlow<BraFittingGuideFeatureConfiguration>>(named<BraFittingGuideFeatureConfiguration>())
        // The guide's configuration flow follows the tenant change in the background, so the loop
        // polls until its configEndpoint is empty before the guide opens.
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); config.value.configEndpoint.isEmpty() }
        openGuide()
        // With an empty endpoint the guide cannot load its data and shows this text instead of the
        // first step.
        waitForText("Something went wrong")
    }
}
