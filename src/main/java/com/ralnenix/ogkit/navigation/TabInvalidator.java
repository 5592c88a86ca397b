package com.ralnenix.ogkit.navigation;

import kotlinx.coroutines.flow.SharedFlowImpl;

public interface TabInvalidator {
    SharedFlowImpl getInvalidateTabEvents();

    /**
     * Tabs are identified by an int, and the valid range depends on the implementation.
     */
    void invalidateTab(int tab);
}
