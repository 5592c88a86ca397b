/*
 * Enables onboarding through remote config and goes through the splash screen to
 * OnboardingActivity. The test checks the screen's buttons and the register button's test tag,
 * then taps "to shop" and expects MainActivity to load the configured "sale" page as an https URL.
 * After both activities are destroyed, the next start through the splash screen must go straight
 * to MainActivity.
 */
package com.ralnenix.ogkit.onboarding

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.composeRoots
import app.composeTexts
import app.nextActivity
import app.remoteConfig
import app.startContentProviders
import app.throughSplash
import app.waitFor
import app.webViews
import com.ralnenix.blossom.ogkitcompat.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OnboardingTest {

    @Test
    fun theFirstStartShowsTheOnboardingWhoseToShopButtonOpensItsPageAndTheNextStartSkipsIt() {
        startContentProviders()
        // The toShop value "sale" becomes the path of the page the main screen loads below.
        remoteConfig(mapOf("onboarding_isEnabled" to "true", "onboarding_custom" to """{"toShop":"sale","login":"login"}"""))

        val onboarding = throughSplash()
        assertTrue(onboarding.get() is OnboardingActivity)
        // A map from each shown text to its optional click action, read again on every call so it
        // follows recompositions.
        val buttons = { composeTexts(onboarding.get()) }
        // Waiting for both texts makes sure the screen has composed before the tags are collected.
        waitFor { buttons().keys.containsAll(listOf("Ftue first screen button login", "Ftue first screen button register")) }
        // the register button, which the app's catalog draws, keeps the modifier that the screen gives it
        val tags = composeRoots(onboarding.get().window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
        assertTrue(tags.toString(), "onboarding_button_register" in tags)
        // getValue throws if the text is missing, and !! fails the test if that text has no click
        // action.
        buttons().getValue("Ftue first screen button to shop")!!()

        // the main screen opens the configured page
        val main = nextActivity(onboarding.get())
        assertTrue(main.get() is MainActivity)
        waitFor { webViews(main.get().window.decorView).map { shadowOf(it).lastLoadedUrl }.lastOrNull() == "https://localhost:8080/de/sale" }

        // the user leaves the app; the next start goes to the main screen
        listOf(main, onboarding).forEach { it.pause().stop().destroy() }
        // The first start has been used up, so the splash screen now skips the onboarding.
        assertTrue(throughSplash().get() is MainActivity)
    }
}
