/*
 * Singleton "Navigation"/"ResetTab" tracking event whose label "Cart" alone sets it apart; the
 * SerialName fixes its serialized type name.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.ResetCartTab")
data object ResetCartTab : Interaction(
    category = "Navigation",
    scenario = null,
    detail = "ResetTab",
    label = "Cart",
)
