package com.ralnenix.ogkit.tracking.api

/**
 * A user property handed to every tracking service, e.g. the number of items in the cart.
 */
data class UserProperty(
    val key: String,
    val value: String,
)
