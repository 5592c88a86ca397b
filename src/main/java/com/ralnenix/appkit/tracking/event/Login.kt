/*
 * Singleton screen-view event for PageType.Login with null as second argument.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.View.Screen.Login")
data object Login : View.Screen(PageType.Login, null)
