package com.ralnenix.ogkit.navigation

import androidx.navigation.NavGraphBuilder

/**
 * Adds a feature's destinations to the navigation graph the host builds from all contributors.
 */
interface NavGraphContributor {
    fun createNavGraphEntries(navGraphBuilder: NavGraphBuilder)
}
