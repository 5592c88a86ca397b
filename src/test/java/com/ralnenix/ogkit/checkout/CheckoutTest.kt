/*
 * Runs the checkout flow in Robolectric through the app's Koin graph. One test navigates to a
 * checkout URL, takes the activity intent that the navigation started, launches CheckoutActivity
 * with it, and checks the page its WebView loaded. The other test plants a Timber tree that counts
 * "Requesting ReviewInfo" log lines. It completes one checkout before an app review is recorded
 * and one after, and expects a single request in all.
 */
package com.ralnenix.ogkit.checkout

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import app.launchMainActivity
import app.webViews
import app.startContentProviders
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.checkout.completed.CheckoutCompletedCoordinator
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.review.AppReviewPermission
import com.ralnenix.ogkit.review.ReviewFeatureConfiguration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import timber.log.Timber
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CheckoutTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aCheckoutUrlOpensTheCheckoutScreenWithItsPage() {
        launchMainActivity()
        compose.waitForIdle()
        val navigator = GlobalContext.get().get<Navigator>()
        // The !! makes the test fail at once if the navigator does not recognise the checkout URL.
        navigator.navigate(navigator.getWebNavigation("http://localhost:8080/de/checkout", null)!!)
        compose.waitForIdle()

        // the checkout's nav graph entry starts the checkout activity with the page's args
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // nextStartedActivity removes the intent from Robolectric's record. Robolectric only
        // records the start, so the test launches the activity itself on the next line.
        assertEquals(CheckoutActivity::class.java.name, intent.component?.className)
        val checkout = ActivityScenario.launch<CheckoutActivity>(intent)
        compose.waitForIdle()
        checkout.onActivity { activity ->
            assertEquals(
                listOf("https://localhost:8080/de/checkout"),
                webViews(activity.window.decorView).map { shadowOf(it).lastLoadedUrl },
            )
        }
    }

    @Test
    fun aCompletedCheckoutAsksForAnAppReviewOnceInTheCoolDown() {
        startContentProviders()
        // the review asks the Play Store for its review info once the checks have passed
        val reviewRequests = AtomicInteger()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                // Matching the exact log text counts review requests without reaching into the
                // review code. If that message changes, the count stays at zero.
                if (message == "Requesting ReviewInfo") reviewRequests.incrementAndGet()
            }
        }
        Timber.plant(tree)
        val koin = GlobalContext.get()
        // the review configuration (its cool-down) is read in the background
        runBlocking {
            // Waits up to 10 seconds for the first non-null review configuration, so the cool-down
            // is known before the first checkout.
            withTimeout(10_000) {
                koin.get<ConfigurationRepository>()
                    .getOrNull("review", ReviewFeatureConfiguration.serializer()).filterNotNull().first()
            }
        }
        fun completeCheckout() {
            // in a coroutine on the main thread, as the checkout screen's view model does
            MainScope().launch { koin.get<CheckoutCompletedCoordinator>().onCheckoutComplete() }
            // MainScope dispatches on the main thread, which Robolectric runs only when it is
            // idled. Twenty rounds of idling with 50 ms pauses, about a second in all, give the
            // coroutine and its background steps time to finish before the count is read.
            repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        }

        completeCheckout()
        assertEquals(1, reviewRequests.get())

        // once a review was shown, the cool-down keeps the next checkout from asking again
        runBlocking { koin.get<AppReviewPermission>().onAppReview() }
        // AppReviewPermission.onAppReview has just recorded a shown review, so this second
        // checkout falls inside the cool-down and the count must stay at 1.
        completeCheckout()
        assertEquals(1, reviewRequests.get())
        // Removing the tree keeps later tests' log lines out of this counter.
        Timber.uproot(tree)
    }
}
