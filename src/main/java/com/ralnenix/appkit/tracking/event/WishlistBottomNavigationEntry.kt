package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * A tab click on the bottom navigation opens the wishlist.
 */
@Serializable
data object WishlistBottomNavigationEntry : Interaction(
    eventCategory = "Navigation",
    eventAction = "SelectTab",
    eventLabel = "Wishlist",
)
