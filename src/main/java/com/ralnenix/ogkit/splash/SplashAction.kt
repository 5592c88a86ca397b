package com.ralnenix.ogkit.splash

import android.content.Intent
import android.net.Uri
import com.ralnenix.ogkit.base.util.FutureIntent

/**
 * What the [SplashActivity] does once the splash decision is made; it finishes after each of them.
 */
sealed class SplashAction {

    /** Finishes the splash screen without starting anything. */
    data object JustFinish : SplashAction()

    /** Starts [intent] as given. */
    data class StartIntent(val intent: Intent?) : SplashAction()

    /** Starts the activity described by [futureIntent]. */
    data class StartActivity(val futureIntent: FutureIntent) : SplashAction()

    /** Forwards the launch intent to [activityClass], adding the [referrer] if there is one. */
    data class ForwardLaunchIntent(
        val activityClass: Class<*>,
        val referrer: Uri?,
    ) : SplashAction()
}
