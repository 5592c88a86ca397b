package com.ralnenix.ogkit.bottomNavigation.navigation

import kotlinx.coroutines.flow.Flow

/**
 * Supplies the tabs of the bottom navigation and the menu entries shown for them.
 */
interface BottomNavigationMenuProvider {

    /** The tab shown first and returned to when going back past all other tabs. */
    val firstTabId: Int

    /** All tab ids, in the order of the menu entries. */
    val tabIds: List<Int>

    val bottomNavigationMenu: Flow<List<BottomNavigationMenuEntry>>
}
