package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Category "Navigation" and detail "ResetTab" match the other resets; the label identifies
 * Wishlist.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.ResetWishlistTab")
data object ResetWishlistTab : Interaction(
    category = "Navigation",
    scenario = null,
    detail = "ResetTab",
    label = "Wishlist",
)
