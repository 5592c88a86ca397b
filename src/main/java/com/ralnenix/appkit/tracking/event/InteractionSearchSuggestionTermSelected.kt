/*
 * Singleton search event with suggestionType "Term"; its toString returns
 * "SuggestionTermSelected".
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

@Serializable
public data object InteractionSearchSuggestionTermSelected : InteractionSearch("Term") {
    override fun toString(): String = "SuggestionTermSelected"
}
