/*
 * Contract for bottom navigation: tabs open from a jetpack navigation and are announced as events,
 * the current tab id is a state flow, and the tab back stack and invalidated tab ids can be read
 * and restored.
 */
package com.ralnenix.ogkit.bottomNavigation.navigation

import com.ralnenix.ogkit.base.Event
import com.ralnenix.ogkit.navigation.Navigation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface BottomNavigationController {
    fun openTab(jetpackNavigation: Navigation.JetpackNavigation, forceHardJump: Boolean)

    val openTabEvents: Flow<Event<OpenTabEvent>>

    fun onEntrySelected(tabId: Int)

    fun onBackPressed()

    val bottomNavigationMenu: Flow<List<BottomNavigationMenuEntry>>

    val currentTabId: StateFlow<Int>

    val tabIds: List<Int>

    val tabIdBackStack: List<Int>

    /**
     * Takes an ArrayList, the type in which a Bundle stores integer lists.
     */
    fun restoreTabBackStack(savedIds: ArrayList<Int>)

    val invalidatedTabIds: Set<Int>

    fun restoreInvalidatedTabIds(savedIds: ArrayList<Int>)

    fun isTabInvalidated(tabId: Int): Boolean

    fun setNavigationArguments(tabId: Int, jetpackNavigation: Navigation.JetpackNavigation)

    fun onFragmentCreatedForTab(tabId: Int)

    fun reset()
}
