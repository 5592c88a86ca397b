package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the label is passed here; the other fields come from the Interaction.Search constructor.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.Search.HistorySelected")
data object HistorySelected : Interaction.Search(
    label = "History",
)
