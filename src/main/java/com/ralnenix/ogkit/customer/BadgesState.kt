package com.ralnenix.ogkit.customer

/**
 * The item counts shown as badges on the cart and wishlist tabs.
 */
data class BadgesState(
    val cartItemCount: Int,
    val wishlistItemCount: Int,
)
