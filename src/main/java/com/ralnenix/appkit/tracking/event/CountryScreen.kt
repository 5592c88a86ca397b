/*
 * Singleton screen-view event for PageType.CountryOverview, passing null as the second argument.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.View.Screen.CountryScreen")
data object CountryScreen : View.Screen(PageType.CountryOverview, null)
