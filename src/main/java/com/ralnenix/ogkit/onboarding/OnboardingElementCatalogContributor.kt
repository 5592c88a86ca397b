/*
 * Passes ElementCatalogContributorImpl a block that pairs each onboarding spec type with its
 * default drawing. Functions such as OnboardingBackground build the matching spec and pass it to
 * retrieve.
 */
package com.ralnenix.ogkit.onboarding

import com.ralnenix.ogkit.onboarding.elements.OnboardingBackgroundSpec
import com.ralnenix.ogkit.onboarding.elements.OnboardingLocaleIndicatorSpec
import com.ralnenix.ogkit.onboarding.elements.OnboardingScreenSpec
import com.ralnenix.ogkit.onboarding.elements.onboardingBackground
import com.ralnenix.ogkit.onboarding.elements.onboardingLocaleIndicator
import com.ralnenix.ogkit.onboarding.elements.onboardingScreen
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl

/**
 * Registers the default drawings of the onboarding screen, its background and its locale
 * indicator.
 */
class OnboardingElementCatalogContributor : ElementCatalogContributorImpl({
    /**
     * These drawings are internal to this module, so other code reaches them by building the
     * matching spec.
     */
    register<OnboardingBackgroundSpec>(emitter = onboardingBackground)
    register<OnboardingLocaleIndicatorSpec>(emitter = onboardingLocaleIndicator)
    register<OnboardingScreenSpec>(emitter = onboardingScreen)
})
