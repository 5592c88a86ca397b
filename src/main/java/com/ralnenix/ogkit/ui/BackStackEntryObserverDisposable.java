/*
 * Implements DisposableEffectResult with an empty dispose, so leaving composition triggers no
 * action.
 */
package com.ralnenix.ogkit.ui;

import androidx.compose.runtime.DisposableEffectResult;

public final class BackStackEntryObserverDisposable implements DisposableEffectResult {

    @Override
    public final void dispose() {
        // Nothing to release.
    }
}
