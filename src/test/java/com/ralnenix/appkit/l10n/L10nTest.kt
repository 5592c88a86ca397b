package com.ralnenix.appkit.l10n

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.launchMainActivity
import com.ralnenix.ogkit.navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class L10nTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theSettingsScreenShowsTextsFromTheTranslationDataAndAnUnknownKeyReadsAsItself() {
        launchMainActivity()
        compose.waitForIdle()
        val navigator = GlobalContext.get().get<Navigator>()
        // getWebNavigation returns null for a URL it does not match, and the !! turns that into a
        // test failure here.
        navigator.navigate(navigator.getWebNavigation("app://settings", null)!!)
        compose.waitForIdle()
        // from assets/l10n/translations.json (no string resource has these keys)
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("General motion setting toggle title"), true).fetchSemanticsNodes().isNotEmpty() }
        // useUnmergedTree finds the text on its own node even where a parent merges its children's
        // semantics.
        compose.onNode(hasText("Search remove history button"), useUnmergedTree = true).assertExists()
        // from the string resources, the next resolver
        compose.onNode(hasText("Settings version"), useUnmergedTree = true).assertExists()
        assertEquals("settings.noSuchText", GlobalContext.get().get<OGL10n>().getString("settings.noSuchText"))
    }
}
