/*
 * Singleton screen-view event reporting PageType.Deals with "Onboarding", serialized under its own
 * name.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.View.Screen.DealsOnboarding")
data object DealsOnboarding : View.Screen(PageType.Deals, "Onboarding")
