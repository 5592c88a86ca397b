package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * A tab click on the bottom navigation opens the wishlist.
 */
@Serializable
data object WishlistBottomNavigationEntry : Interaction(
    category = "Navigation",
    scenario = null,
    detail = "SelectTab",
    label = "Wishlist",
)
