/*
 * Singleton event that passes "Search" and "ClearHistory" to Interaction, while its toString
 * reports "SearchDeleteHistory".
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

@Serializable
public data object InteractionSearchDeleteHistory :
    Interaction("Search", null, "ClearHistory", null) {
    override fun toString(): String = "SearchDeleteHistory"
}
