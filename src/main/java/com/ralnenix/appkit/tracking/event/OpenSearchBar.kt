package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Differs from OpenSearchIcon only by its elementName, Bar instead of Icon.
 */
@Serializable
data object OpenSearchBar : Interaction(
    screenName = "Search",
    elementName = "Bar",
)
