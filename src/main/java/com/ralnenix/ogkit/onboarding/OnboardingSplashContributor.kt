package com.ralnenix.ogkit.onboarding

import com.ralnenix.ogkit.base.util.FutureIntent
import com.ralnenix.ogkit.splash.SplashContributor
import com.ralnenix.ogkit.splash.SplashContributor.SplashVetoTarget.ActivityTarget

/**
 * Checks whether onboarding has been handled or not
 *
 * If handled, continue with the regular app start.
 * Supplied to the splash screen via dependency injection.
 *
 * @param onboardingRepository Onboarding specific data access object
 */
class OnboardingSplashContributor(
	private val onboardingRepository: OnboardingRepository,
) : SplashContributor {

	/**
	 * Suspends until the config and the stored state have been read, so the splash waits for this
	 * answer.
	 */
	override suspend fun getResult(): SplashContributor.Result =
		if (!onboardingRepository.shouldDisplayOnboarding()) {
			SplashContributor.Result.Ok
		} else {
			// Replaces the regular start with OnboardingActivity; the priority ranks this veto
			// against vetoes from other contributors.
			SplashContributor.Result.VetoRegularAppStart(
				target = ActivityTarget(futureIntent = FutureIntent(OnboardingActivity::class.java)),
				priority = SplashContributor.VetoPriority.INITIAL_ONBOARDING,
			)
		}
}
