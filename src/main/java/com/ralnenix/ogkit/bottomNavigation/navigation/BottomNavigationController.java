package com.ralnenix.ogkit.bottomNavigation.navigation;

import com.ralnenix.ogkit.navigation.Navigation$JetpackNavigation;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Tab ids and entry ids are plain ints throughout this contract.
 */
public interface BottomNavigationController {
    void openTab(Navigation$JetpackNavigation arguments, boolean addToBackstack);

    Flow getOpenTabEvents();

    void onEntrySelected(int entryId);

    void onBackPressed();

    Flow getBottomNavigationMenu();

    StateFlow getCurrentTabId();

    List getTabIds();

    List getTabIdBackStack();

    /**
     * The restore methods take an ArrayList, so a caller holding the List or Set from the getters
     * must copy it first.
     */
    void restoreTabBackStack(ArrayList backStack);

    Set getInvalidatedTabIds();

    void restoreInvalidatedTabIds(ArrayList invalidatedIds);

    boolean isTabInvalidated(int tabId);

    void setNavigationArguments(int tabId, Navigation$JetpackNavigation arguments);

    void onFragmentCreatedForTab(int tabId);

    void reset();
}
