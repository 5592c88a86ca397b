package com.ralnenix.ogkit.onboarding

import kotlinx.serialization.Serializable

/**
 * Onboarding state
 *
 * passed as part of repository to marked whether onboarding is shown or not.
 *
 * @param onboardingHandled Is onboarding handled
 */
@Serializable
data class OnboardingState(
	val onboardingHandled: Boolean,
)
