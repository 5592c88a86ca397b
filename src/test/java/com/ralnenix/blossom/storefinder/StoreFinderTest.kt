package com.ralnenix.blossom.storefinder

import android.location.Address
import android.location.Geocoder
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import app.launchMainActivity
import app.withShopApi
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import app.waitOnClock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StoreFinderTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /** Runs the main looper until [condition] holds (the app's coroutines run on it and in the background). */
    private fun waitFor(condition: () -> Boolean) = waitOnClock(10, condition)

    /**
     * Unlike onNodeWithText, this does not fail when no node or several nodes in the merged tree
     * have exactly this text.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aSearchedTownPutsItsNearestStoreFirstAndTheStoreOpensWithItsOpeningHours() = withShopApi {
        launchMainActivity()
        compose.waitForIdle()
        val koin = GlobalContext.get()
        // the device's geocoder knows the town that is searched
        shadowOf(koin.get<Geocoder>()).setFromLocation(listOf(Address(Locale.GERMANY).apply {
            setAddressLine(0, "Hamburg")
            latitude = 53.55
            longitude = 10.0
        }))
        koin.get<Navigator>().navigate("app://openShopFinder")
        waitFor { shown("Berlin Mitte") }
        compose.onNodeWithText("Shop finder switch to list").performClick()
        // the de stores from the stand-in, in the answer's order; the Austrian one is not among them
        val top = { name: String -> compose.onNodeWithText(name).getUnclippedBoundsInRoot().top }
        assertTrue(top("Berlin Mitte") < top("Hamburg Altona"))
        assertTrue(!shown("Wien Neubau"))

        // the app bar's search icon (beside its title) opens the search field; the suggestion is taken on enter
        val title = compose.onNodeWithText("Shop finder title").fetchSemanticsNode().boundsInRoot
        // The search icon has no text of its own, so it is found by position: it is the one
        // clickable node that starts at or right of the title's right edge and whose top is above
        // the title's bottom. single() fails if none or several match.
        val search = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .single { it.boundsInRoot.left >= title.right && it.boundsInRoot.top < title.bottom }
        // Matching on the semantics node id turns the fetched node back into an interaction that
        // can be clicked.
        compose.onNode(SemanticsMatcher("search icon") { it.id == search.id }).performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Hamb")
        waitFor { compose.onAllNodes(hasText("Hamburg")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performImeAction()
        // Once the search is entered, the list is re-sorted, so Hamburg Altona must now sit above
        // Berlin Mitte, the reverse of the first order.
        waitFor { shown("Hamburg") && top("Hamburg Altona") < top("Berlin Mitte") }

        compose.onNodeWithText("Hamburg Altona").performClick()
        waitFor { shown("Shop finder opening hours") }
        // The detail view shows the 09:30 - 19:00 span on exactly five rows, and at least one day
        // is marked closed.
        assertEquals(5, compose.onAllNodesWithText("09:30 - 19:00").fetchSemanticsNodes().size)
        assertTrue(shown("Shop finder closed"))
    }
}
