/*
 * Singleton screen-view event reporting PageType.Deals with "OnboardingVideo", distinct from plain
 * onboarding.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.View.Screen.DealsOnboardingVideo")
data object DealsOnboardingVideo : View.Screen(PageType.Deals, "OnboardingVideo")
