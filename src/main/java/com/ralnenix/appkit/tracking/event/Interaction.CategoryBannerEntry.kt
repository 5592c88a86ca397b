/*
 * A CategoryOverview Banner Interaction labelled with the supplied category label and no scenario.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data-class equality compares only categoryLabel.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.CategoryBannerEntry")
data class CategoryBannerEntry(
    val categoryLabel: String,
) : Interaction(
    category = "CategoryOverview",
    scenario = null,
    detail = "Banner",
    label = categoryLabel,
)
