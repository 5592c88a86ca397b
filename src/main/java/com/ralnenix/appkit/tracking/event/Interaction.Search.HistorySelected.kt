package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Interaction.Search takes only the suggestion type, here "History".
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.HistorySelected")
data object HistorySelected : Interaction.Search(
    suggestionType = "History",
)
