package com.ralnenix.ogkit.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

/**
 * Calls [onEnter] each time this enters the composition, e.g. when a screen comes back from the
 * back stack.
 */
@Composable
fun BackStackEntryObserver(onEnter: () -> Unit) {
    DisposableEffect(Unit) {
        onEnter()
        BackStackEntryObserverDisposable()
    }
}
