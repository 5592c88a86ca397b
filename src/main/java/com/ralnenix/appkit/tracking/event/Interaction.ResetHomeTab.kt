/*
 * Singleton "Navigation"/"ResetTab" tracking event with label "Home" and no scenario; changing the
 * SerialName changes the type name it serializes under.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.ResetHomeTab")
data object ResetHomeTab : Interaction(
    category = "Navigation",
    scenario = null,
    detail = "ResetTab",
    label = "Home",
)
