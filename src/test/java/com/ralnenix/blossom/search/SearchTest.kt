package com.ralnenix.blossom.search

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.launchMainActivity
import app.webViews
import app.withShopApi
import com.ralnenix.blossom.search.repository.SearchRepository
import com.ralnenix.blossom.search.ui.SearchFragment
import com.ralnenix.blossom.search.ui.SearchItem
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.waitOnClock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SearchTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /** Runs the main looper until [condition] holds (the app's coroutines run on it and in the background). */
    private fun waitFor(condition: () -> Boolean) = waitOnClock(15, condition)

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun theSearchUrlOpensTheSearchAndAnEnteredTermStaysInTheHistoryUntilTheCountryChanges() {
        val scenario = launchMainActivity()
        compose.waitForIdle()
        val koin = GlobalContext.get()
        // the app bar's search action opens app://search, which the search URL handler takes
        koin.get<Navigator>().navigate("app://search")
        compose.waitForIdle()
        scenario.onActivity { activity ->
            assertEquals(1, fragments(activity.supportFragmentManager).count { it is SearchFragment && it.isResumed })
        }

        // a term typed and entered is saved as the shop's search page for it
        compose.onNode(hasSetTextAction()).performTextInput("shoes")
        compose.onNode(hasSetTextAction()).performImeAction()
        val repository = koin.get<SearchRepository>()
        val history = { runBlocking { repository.getHistory().first() }.map { it.item } }
        waitFor { history().isNotEmpty() }
        assertEquals(listOf(SearchItem.Keyword(url = "search?q=shoes", label = "shoes")), history())

        // picking the other country clears it
        koin.get<TenantRepository>().setTenantId("at")
        waitFor { history().isEmpty() }
    }

    @Test
    fun typedTextShowsTheShopApisSuggestionsForItAndPickingOneOpensItsPage(): Unit = withShopApi {
        val scenario = launchMainActivity()
        compose.waitForIdle()
        GlobalContext.get().get<Navigator>().navigate("app://search")
        compose.waitForIdle()
        val shown = { text: String -> compose.onAllNodes(hasText(text), true).fetchSemanticsNodes().isNotEmpty() }
        val sectionTitles = { compose.onAllNodes(hasTestTag("suggestionTitle"), true).fetchSemanticsNodes().size }

        // nothing in the shop's list holds "xyz": past the debounce and the answer, no suggestions show
        compose.onNode(hasSetTextAction()).performTextInput("xyz")
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        assertEquals(0, sectionTitles())

        // "dress": the products and the category whose names hold it
        compose.onNode(hasSetTextAction()).performTextReplacement("dress")
        waitFor { sectionTitles() > 0 && shown("Summer dress") && shown("Maxi dress") && shown("Dresses") }
        assertFalse(shown("Linen shirt"))

        // picking the first, the keyword, opens the shop's search page for it
        compose.onAllNodes(hasText("Summer dress"), true).onFirst().performClick()
        scenario.onActivity { activity ->
            waitFor { webViews(activity.window.decorView).any { shadowOf(it).lastLoadedUrl == "https://localhost:8080/de/search?q=Summer+dress" } }
        }
    }
}
