package com.ralnenix.ogkit.onboarding

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

/**
 * Onboarding repository
 *
 * @param configFlow Flow containing the onboarding specific config
 * @param storage Onboarding local storage access
 */
open class OnboardingRepository(
	private val configFlow: Flow<OnboardingFeatureConfig>,
	private val storage: DataStore<OnboardingState>,
) {

	/**
	 * Checks whether onboarding should be displayed
	 */
	open suspend fun shouldDisplayOnboarding() =
		configFlow.first().isEnabled && storage.data.firstOrNull()?.onboardingHandled != true

	/**
	 * Overwrites the stored state, so shouldDisplayOnboarding returns false from then on, whatever
	 * the config says.
	 */
	suspend fun onOnboardingHandled() {
		storage.updateData { OnboardingState(onboardingHandled = true) }
	}
}
