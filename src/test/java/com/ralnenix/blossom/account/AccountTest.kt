package com.ralnenix.blossom.account

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import app.launchMainActivity
import app.webViews
import app.withShopApi
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationController
import com.ralnenix.ogkit.navigation.Navigator
import es.bonprix.bonprix.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AccountTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theProfileTabShowsTheAccountMenuWithTheServiceEntriesAndItsLoginButtonOpensTheLoginPage(): Unit = withShopApi {
        val scenario = launchMainActivity()
        compose.waitForIdle()
        // The tab is found by its content description, not by its text.
        compose.onNodeWithContentDescription("Profile").performClick()
        compose.waitForIdle()
        assertEquals(R.id.profile, GlobalContext.get().get<BottomNavigationController>().currentTabId.value)
        // the menu is built off the main thread, from the configuration, the login state and its entries
        compose.waitUntil(15_000) {
            // Running the main looper on each poll applies the work posted back from the
            // background, so the entries can appear before waitUntil gives up.
            ShadowLooper.idleMainLooper()
            listOf("Account button login", "My orders", "Help and contact").all { compose.onAllNodes(hasText(it), true).fetchSemanticsNodes().isNotEmpty() }
        }
        compose.onNode(hasText("Account toolbar title"), useUnmergedTree = true).assertExists()

        // the login button opens the configuration's login page in the shop
        compose.onNode(hasText("Account button login")).performClick()
        compose.waitForIdle()
        // Only the last web view in the decor view's order is checked: its last loaded URL must be
        // the configuration's login page.
        scenario.onActivity { activity ->
            assertEquals("https://localhost:8080/de/login", webViews(activity.window.decorView).map { shadowOf(it).lastLoadedUrl }.last())
        }
    }

    @Test
    fun theCountryEntryUrlOpensTheCountrySelectionScreen() {
        launchMainActivity()
        compose.waitForIdle()
        val navigator = GlobalContext.get().get<Navigator>()
        // The screen is checked right after waitForIdle, without a waitUntil, so its texts must
        // show as soon as compose is idle.
        navigator.navigate(navigator.getWebNavigation("app://tenantSelectionScreen", null)!!)
        compose.waitForIdle()
        compose.onNode(hasText("Countrychange screen title"), useUnmergedTree = true).assertExists()
        compose.onNode(hasText("Countrychange disclaimer"), useUnmergedTree = true).assertExists()
    }
}
