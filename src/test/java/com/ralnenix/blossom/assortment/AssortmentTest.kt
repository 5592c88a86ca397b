package com.ralnenix.blossom.assortment

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import app.launchMainActivity
import app.webViews
import app.withShopApi
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AssortmentTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /** Runs the main looper on for a moment: the assortment waits 100 ms for the last of a burst of lists. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun shown(text: String) = compose.onAllNodes(hasText(text), true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theAssortmentTabShowsTheShopApisTreeAndOpensALevelDownThenAPage() = withShopApi {
        val scenario = launchMainActivity()
        compose.waitForIdle()
        compose.onNodeWithContentDescription("Assortment").performClick()
        // the tree comes from the shop's API off the main thread
        compose.waitUntil(15_000) { settle(); listOf("Women", "Men", "Shoes", "Home").all(::shown) }
        assertFalse(shown("Dresses"))

        // an entry with children opens them
        compose.onAllNodes(hasText("Women"), true).onFirst().performClick()
        compose.waitUntil(15_000) { settle(); shown("Dresses") && shown("Blouses") }

        // one without opens its page in the shop
        compose.onAllNodes(hasText("Dresses"), true).onFirst().performClick()
        compose.waitUntil(15_000) {
            settle()
            var urls = emptyList<String?>()
            scenario.onActivity { activity -> urls = webViews(activity.window.decorView).map { shadowOf(it).lastLoadedUrl } }
            "https://localhost:8080/de/women/dresses" in urls
        }
    }
}
