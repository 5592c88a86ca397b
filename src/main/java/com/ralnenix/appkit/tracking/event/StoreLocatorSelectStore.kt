package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * A store is selected in the store locator.
 */
@Serializable
data object StoreLocatorSelectStore : Interaction(
    category = "StoreLocator",
    scenario = null,
    detail = "SelectStore",
    label = null,
)
