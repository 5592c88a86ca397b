/*
 * Singleton event that passes "Search" and "CatalogScanner" to Interaction; its toString returns
 * the full object name without the Interaction prefix.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

@Serializable
public data object InteractionSearchCustomActionButtonCatalogScanner :
    Interaction("Search", null, "CatalogScanner", null) {

    override fun toString(): String = "SearchCustomActionButtonCatalogScanner"
}
