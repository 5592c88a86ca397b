package com.ralnenix.blossom.search.api;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Implements SearchCustomActionProvider without any state of its own, so every flow it returns is
 * built the same way.
 */
public final class DefaultEmptyCustomAction implements SearchCustomActionProvider {
    public static final int $stable = 0;

    @Override
    public Flow<SearchCustomActionData> getSearchCustomActionFlow() {
        // Each call builds a new flow of no action, so two callers never share one flow instance.
        return FlowKt.flowOf((SearchCustomActionData) null);
    }
}
