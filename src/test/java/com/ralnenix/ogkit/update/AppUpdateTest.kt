/*
 * Drives a Robolectric start with a remote config whose appUpdate_custom entry sets
 * isAllowedToStart to false. It checks that the activity reached after the splash is
 * AppUpdateActivity, that its screen shows the configured headline next to the app's own
 * description, and that its button starts an ACTION_VIEW intent for externalTargetUrl.
 */
package com.ralnenix.ogkit.update

import android.content.Intent
import app.composeTexts
import app.remoteConfig
import app.startContentProviders
import app.throughSplash
import app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AppUpdateTest {

    @Test
    fun aStartThatIsNotAllowedStopsAtTheUpdateScreenWhoseButtonOpensTheTarget() {
        startContentProviders()
        remoteConfig(mapOf("appUpdate_custom" to """{"isAllowedToStart":false,"headlineText":"New version","externalTargetUrl":"https://localhost:8080/app"}"""))

        val update = throughSplash().get()
        assertTrue(update is AppUpdateActivity)
        // the configured headline, the app's texts for the others
        val texts = { composeTexts(update) }
        waitFor { texts().keys.containsAll(listOf("New version", "Error update description")) }
        // Each text maps to a nullable action, and invoking that action presses the text; getValue
        // throws if the button text is absent.
        texts().getValue("Error update button")!!()

        var opened: Intent? = null
        // Polled rather than read once, since the activity start may come after the click has
        // returned.
        waitFor { opened = shadowOf(update).nextStartedActivity; opened != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals("https://localhost:8080/app", opened!!.dataString)
    }
}
