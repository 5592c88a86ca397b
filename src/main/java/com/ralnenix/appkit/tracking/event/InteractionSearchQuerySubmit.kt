/*
 * Search-submission event that holds the entered term and leaves suggestionType null.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed SerialName keeps the serialized type label independent of the Kotlin class name.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.Search.QuerySubmit")
public data class InteractionSearchQuerySubmit(public val searchTerm: String) :
    InteractionSearch(null) {

    override fun toString(): String = "QuerySubmit(searchTerm=$searchTerm)"
}
