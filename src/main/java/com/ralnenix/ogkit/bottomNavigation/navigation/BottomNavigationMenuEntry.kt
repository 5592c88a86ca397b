package com.ralnenix.ogkit.bottomNavigation.navigation

import androidx.annotation.StringRes

import com.ralnenix.ogkit.ui.theme.AssetDefinition

/**
 * Optional fields default to null. The title and description fields hold string resource ids.
 */
data class BottomNavigationMenuEntry(
    val id: Int,
    val icon: AssetDefinition,
    val selectedIcon: AssetDefinition? = null,
    @StringRes val titleResId: Int,
    @StringRes val contentDescriptionResId: Int? = null,
    val badgeCount: Int? = null,
    val testTag: String? = null,
)
