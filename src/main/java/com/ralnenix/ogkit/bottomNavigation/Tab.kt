/*
 * Serializable tab entry: url is required, while identifier defaults to empty.
 */
package com.ralnenix.ogkit.bottomNavigation

import kotlinx.serialization.Serializable

@Serializable
data class Tab(
    @JvmField val identifier: String = "",
    @JvmField val url: String
)
