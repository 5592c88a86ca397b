/*
 * Singleton search-cancel event that passes "Search" and "Cancel" to Interaction; its toString
 * returns "SearchCancel".
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

@Serializable
public data object InteractionSearchCancel :
    Interaction("Search", null, "Cancel", null) {

    override fun toString(): String = "SearchCancel"
}
