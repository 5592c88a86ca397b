/*
 * Describes one bottom-navigation item: its id, icons, title resource, and an optional badge count
 * and tag.
 */
package com.ralnenix.ogkit.bottomNavigation.navigation

import androidx.annotation.StringRes

import com.ralnenix.ogkit.ui.theme.AssetDefinition

data class BottomNavigationMenuEntry(
    val id: Int,
    val inactiveIcon: AssetDefinition,
    val activeIcon: AssetDefinition? = null,
    @StringRes val title: Int,
    @StringRes val contentDescription: Int? = null,
    val badgeCount: Int? = null,
    val tag: String? = null,
)
