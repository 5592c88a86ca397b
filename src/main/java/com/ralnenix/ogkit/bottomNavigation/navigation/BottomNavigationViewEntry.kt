/*
 * Immutable UI model for one bottom bar item: selection state, icon, string resource ids, an
 * optional badge and a test tag.
 */
package com.ralnenix.ogkit.bottomNavigation.navigation

import com.ralnenix.ogkit.ui.theme.AssetDefinition

data class BottomNavigationViewEntry(
    val id: Int,
    val selected: Boolean,
    val icon: AssetDefinition,
    val titleResId: Int,
    val contentDescriptionResId: Int?,
    val badgeCount: Int?,
    val testTag: String?,
)
