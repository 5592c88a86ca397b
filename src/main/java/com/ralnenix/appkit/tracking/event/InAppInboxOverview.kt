/*
 * Singleton screen-view event reporting PageType.Inbox with "Overview" under a fixed serial name.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.View.Screen.InAppInboxOverview")
data object InAppInboxOverview : View.Screen(PageType.Inbox, "Overview")
