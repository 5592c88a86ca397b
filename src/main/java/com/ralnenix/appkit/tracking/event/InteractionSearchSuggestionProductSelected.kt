/*
 * Singleton search event with suggestionType "Product"; its toString returns
 * "SuggestionProductSelected".
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

@Serializable
public data object InteractionSearchSuggestionProductSelected : InteractionSearch("Product") {
    override fun toString(): String = "SuggestionProductSelected"
}
