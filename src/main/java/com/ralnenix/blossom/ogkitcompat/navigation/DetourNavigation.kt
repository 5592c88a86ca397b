/*
 * Parcelable custom navigation carrying a new URL, with an optional previous URL, reason and
 * referer.
 */
package com.ralnenix.blossom.ogkitcompat.navigation

import com.ralnenix.ogkit.navigation.Navigation
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetourNavigation(
    private val oldUrl: String? = null,
    val newUrl: String,
    private val reason: String? = null,
    val referer: String? = null,
) : Navigation.Custom()
