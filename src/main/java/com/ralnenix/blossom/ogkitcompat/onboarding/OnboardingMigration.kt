package com.ralnenix.blossom.ogkitcompat.onboarding

import androidx.datastore.migrations.SharedPreferencesView
import com.ralnenix.ogkit.onboarding.OnboardingState

/**
 * Moves the first-launch flag of the app's default SharedPreferences into the onboarding state.
 */
object OnboardingMigration {
    const val SEEN_FIRST_LAUNCH = "com.ralnenix.blossom.main.SEEN_FIRST_LAUNCH"

    /**
     * For a SharedPreferencesMigration of [SEEN_FIRST_LAUNCH]: a user who saw the first launch has
     * handled the onboarding.
     */
    fun migrateOnboardingState(): suspend (SharedPreferencesView, OnboardingState) -> OnboardingState =
        { preferences, state ->
            state.copy(onboardingHandled = preferences.getBoolean(SEEN_FIRST_LAUNCH, false))
        }
}
