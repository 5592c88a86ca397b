/*
 * Singleton search event with suggestionType "Category"; its toString returns
 * "SuggestionCategorySelected".
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

@Serializable
public data object InteractionSearchSuggestionCategorySelected : InteractionSearch("Category") {
    override fun toString(): String = "SuggestionCategorySelected"
}
