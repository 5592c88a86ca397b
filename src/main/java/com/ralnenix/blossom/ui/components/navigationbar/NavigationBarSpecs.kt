package com.ralnenix.blossom.ui.components.navigationbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationViewEntry
import com.ralnenix.ogkit.ui.catalog.ComposableSpec

/** Properties of the navigation bar catalog entry. */
class NavigationBarSpec<I>(
    val modifier: Modifier,
    val items: List<I>,
    val onItemSelected: (I) -> Unit,
) : ComposableSpec

/** Properties of the navigation bar item catalog entry; the item is laid out in [rowScope]. */
internal class NavigationBarItemSpec(
    val modifier: Modifier,
    val rowScope: RowScope,
    val item: BottomNavigationViewEntry,
    val onItemSelected: (BottomNavigationViewEntry) -> Unit,
) : ComposableSpec
