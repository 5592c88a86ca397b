/*
 * Singleton screen-view event for PageType.Checkout with null as second argument.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.View.Screen.Checkout")
data object Checkout : View.Screen(PageType.Checkout, null)
