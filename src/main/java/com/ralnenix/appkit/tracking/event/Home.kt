/*
 * Singleton screen-view event for PageType.Homepage with null as second argument.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.View.Screen.Home")
data object Home : View.Screen(PageType.Homepage, null)
