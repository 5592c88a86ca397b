package com.ralnenix.blossom.ogkitcompat

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.startContentProviders
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.bottomNavigation.BottomNavigationFeatureConfig
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationController
import es.bonprix.bonprix.R
import kotlinx.coroutines.flow.filterNotNull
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MainActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theMainScreenShowsFiveTabsWithTheShopSelectedAndTappingAnotherSelectsIt() {
        startContentProviders()
        val koin = GlobalContext.get()
        // the tabs come with the configuration, read in the background (during the splash screen in the app)
        runBlocking {
            withTimeout(10_000) {
                koin.get<ConfigurationRepository>()
                    .getOrNull("bottomNavigation", BottomNavigationFeatureConfig.serializer()).filterNotNull().first()
            }
        }
        ActivityScenario.launch(MainActivity::class.java)
        val tabs = koin.get<BottomNavigationController>()
        compose.waitForIdle()
        listOf("Shop", "Assortment", "Wishlist", "Cart", "Profile").forEach { compose.onNodeWithContentDescription(it).assertExists() }
        assertEquals(R.id.shop, tabs.currentTabId.value)

        compose.onNodeWithContentDescription("Wishlist").performClick()
        compose.waitForIdle()
        assertEquals(R.id.wishlist, tabs.currentTabId.value)
    }
}
