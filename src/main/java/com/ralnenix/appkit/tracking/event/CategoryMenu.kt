/*
 * Singleton screen-view event for PageType.CategoryOverview, passing null as the second argument.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.View.Screen.CategoryMenu")
data object CategoryMenu : View.Screen(PageType.CategoryOverview, null)
