/*
 * Singleton screen-view event for PageType.Error with null as second argument.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.View.Screen.Error")
data object Error : View.Screen(PageType.Error, null)
