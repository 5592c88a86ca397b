package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Differs from OpenSearchIcon only by its detail, Bar instead of Icon.
 */
@Serializable
data object OpenSearchBar : Interaction(
    category = "Search",
    scenario = null,
    detail = "Bar",
    label = null,
)
