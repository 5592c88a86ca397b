package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * The login button from the wishlist is clicked
 */
@Serializable
data object WishlistLogin : Interaction(
    category = "Wishlist",
    scenario = null,
    detail = "Login",
    label = null,
)
