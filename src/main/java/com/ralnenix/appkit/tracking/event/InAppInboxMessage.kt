/*
 * Singleton screen-view event reporting PageType.Inbox with "Message" under a fixed serial name.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.View.Screen.InAppInboxMessage")
data object InAppInboxMessage : View.Screen(PageType.Inbox, "Message")
