package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Shares category and detail with the other tab resets; only the label "Assortment" tells it
 * apart.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.ResetAssortmentTab")
data object ResetAssortmentTab : Interaction(
    category = "Navigation",
    scenario = null,
    detail = "ResetTab",
    label = "Assortment",
)
