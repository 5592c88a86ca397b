package com.ralnenix.blossom.search.api;

import com.urbanairship.android.layout.view.MediaView$taps$$inlined$map$1;

/**
 * Implements SearchCustomActionProvider without any state of its own, so every flow it returns is
 * built the same way.
 */
public final class DefaultEmptyCustomAction implements SearchCustomActionProvider {
    public static final int $stable = 0;

    @Override
    public MediaView$taps$$inlined$map$1 getSearchCustomActionFlow() {
        // Each call builds a new object, so two callers never share one flow instance.
        return new MediaView$taps$$inlined$map$1(8, null);
    }
}
