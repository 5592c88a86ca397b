/*
 * Base ViewModel that turns a BottomNavigationController's current tab and menu into UI entries.
 * It also saves and restores the controller's tab state through SavedStateHandle. It delegates the
 * controller interface to the same instance it reads from, so calls made on the ViewModel change
 * the state that feeds bottomNavigationViewEntries. Subclasses supply the start destination for
 * each tab id.
 */
package com.ralnenix.ogkit.bottomNavigation.navigation

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistry

import com.ralnenix.ogkit.navigation.Navigation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

public abstract class BottomNavigationViewModel internal constructor(
    private val savedStateHandle: SavedStateHandle,
    private val bottomNavigationController: BottomNavigationController,
) : ViewModel(), BottomNavigationController by bottomNavigationController {

    public abstract fun getStartDestination(tabId: Int): Navigation.JetpackNavigation

    private val _showBottomNavigation = MutableStateFlow(true)

    /**
     * Exposed as the mutable flow itself, so callers can set bar visibility directly; it starts as
     * true.
     */
    public val showBottomNavigation: MutableStateFlow<Boolean>
        get() = _showBottomNavigation

    /**
     * Recomputed whenever the selected tab id or the menu changes, and collected eagerly in
     * viewModelScope; readers see the empty list only until the first combined value arrives.
     */
    public val bottomNavigationViewEntries: StateFlow<List<BottomNavigationViewEntry>> = combine(
        bottomNavigationController.currentTabId,
        bottomNavigationController.bottomNavigationMenu,
    ) { selectedEntry, allEntries ->
        allEntries.map { entry ->
            BottomNavigationViewEntry(
                id = entry.id,
                selected = entry.id == selectedEntry,
                icon = if (entry.id == selectedEntry) entry.activeIcon ?: entry.inactiveIcon else entry.inactiveIcon,
                titleResId = entry.title,
                contentDescriptionResId = entry.contentDescription,
                badgeCount = entry.badgeCount,
                testTag = "bottom_bar_${entry.tag ?: entry.id}"
            )
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = emptyList()
    )

    init {
        // Each provider copies the controller's list into a fresh Bundle whenever state is saved,
        // so the saved value reflects the list at save time, not at construction.
        savedStateHandle.setSavedStateProvider(
            INVALIDATED_TAB_IDS_SAVED_SATE_PROVIDER_KEY,
            SavedStateRegistry.SavedStateProvider {
                Bundle().apply {
                    putIntegerArrayList(
                        INVALIDATED_TAB_IDS_KEY,
                        ArrayList(bottomNavigationController.invalidatedTabIds)
                    ) }
            }
        )
        savedStateHandle.setSavedStateProvider(
            TAB_ID_BACK_STACK_SAVED_SATE_PROVIDER_KEY,
            SavedStateRegistry.SavedStateProvider {
                Bundle().apply {
                    putIntegerArrayList(TAB_IDS_KEY, ArrayList(bottomNavigationController.tabIdBackStack))
                }
            }
        )

        // After recreation, the Bundles saved under the provider keys are read back and handed to
        // the controller; on first creation both lookups are null and nothing is restored.
        savedStateHandle.get<Bundle>(INVALIDATED_TAB_IDS_SAVED_SATE_PROVIDER_KEY)?.getIntegerArrayList(
            INVALIDATED_TAB_IDS_KEY
        )?.let(bottomNavigationController::restoreInvalidatedTabIds)
        savedStateHandle.get<Bundle>(TAB_ID_BACK_STACK_SAVED_SATE_PROVIDER_KEY)
            ?.getIntegerArrayList(TAB_IDS_KEY)
            ?.let(bottomNavigationController::restoreTabBackStack)
    }

    /**
     * Saving and restoring must use the same strings, since each provider key also names the
     * Bundle read back in init.
     */
    private companion object {
        private const val INVALIDATED_TAB_IDS_SAVED_SATE_PROVIDER_KEY = "invalidatedTabIdsSavedState"
        private const val INVALIDATED_TAB_IDS_KEY = "invalidatedTabIds"
        private const val TAB_ID_BACK_STACK_SAVED_SATE_PROVIDER_KEY = "tabIdBackStackSavedState"
        private const val TAB_IDS_KEY = "tabIds"
    }
}
