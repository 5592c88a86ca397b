/*
 * Singleton screen-view event reporting PageType.Deals with "Overview" under a fixed serial name.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.View.Screen.DealsOverview")
data object DealsOverview : View.Screen(PageType.Deals, "Overview")
