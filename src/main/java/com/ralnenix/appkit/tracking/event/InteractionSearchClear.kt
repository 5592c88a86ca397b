/*
 * Singleton event that passes "Search" and "ClearBar" to Interaction; its toString reports
 * "SearchClear".
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

@Serializable
public data object InteractionSearchClear :
    Interaction("Search", null, "ClearBar", null) {
    override fun toString(): String = "SearchClear"
}
