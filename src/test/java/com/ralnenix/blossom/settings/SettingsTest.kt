package com.ralnenix.blossom.settings

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.launchMainActivity
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.ralnenix.ogkit.navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SettingsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theSettingsUrlOpensTheSettingsScreenWhoseLicencesEntryStartsTheLicencesScreen() {
        launchMainActivity()
        compose.waitForIdle()
        val navigator = GlobalContext.get().get<Navigator>()
        navigator.navigate(navigator.getWebNavigation("app://settings", null)!!)
        compose.waitForIdle()
        // the entries appear once the push opt-in state and the motion options have been read
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Settings version"), true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Settings title"), useUnmergedTree = true).assertExists()
        // onFirst is used because, in the unmerged tree, more than one node can carry the entry's
        // text.
        compose.onAllNodes(hasText("Settings open source licences"), true).onFirst().performClick()
        compose.waitForIdle()
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(OssLicensesMenuActivity::class.java.name, started.component?.className)
    }
}
