/*
 * Checks that the onboarding splash contributor lets the regular start go on when remote config
 * completes successfully without an onboarding key. In that case the local configuration, which
 * has onboarding off, decides the result.
 */
package com.ralnenix.ogkit.onboarding

import app.startContentProviders
import com.google.android.gms.tasks.Tasks
import com.ralnenix.blossom.firebaseconfig.FirebaseRemoteConfigRepository
import com.ralnenix.ogkit.splash.SplashContributor
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingSplashContributorTest {

    @Test
    fun withTheOnboardingConfigurationDisabledTheRegularStartGoesOn() {
        startContentProviders()
        val koin = GlobalContext.get()
        // remote config answers without an onboarding key, so the local configuration decides
        koin.get<FirebaseRemoteConfigRepository>().onComplete(Tasks.forResult(true))

        val onboarding = koin.get<OnboardingSplashContributor>()
        // The 10 s timeout makes a contributor that never answers fail the test instead of hanging
        // it.
        assertEquals(SplashContributor.Result.Ok, runBlocking { withTimeout(10_000) { onboarding.getResult() } })
    }
}
