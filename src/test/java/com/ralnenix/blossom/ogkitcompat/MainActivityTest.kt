/*
 * Launches the main activity at a fixed 411 by 891 dp screen and checks the bottom navigation. All
 * five tabs must be found by content description, and the BottomNavigationController from Koin
 * must report the shop tab as current. A click on the wishlist tab must then switch its
 * currentTabId to R.id.wishlist.
 */
package com.ralnenix.blossom.ogkitcompat

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import app.launchMainActivity
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationController
import es.bonprix.bonprix.R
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
        launchMainActivity()
        val tabs = GlobalContext.get().get<BottomNavigationController>()
        // Lets composition settle so that the tab nodes exist before they are looked up.
        compose.waitForIdle()
        listOf("Shop", "Assortment", "Wishlist", "Cart", "Profile").forEach { compose.onNodeWithContentDescription(it).assertExists() }
        assertEquals(R.id.shop, tabs.currentTabId.value)

        compose.onNodeWithContentDescription("Wishlist").performClick()
        compose.waitForIdle()
        assertEquals(R.id.wishlist, tabs.currentTabId.value)
    }
}
