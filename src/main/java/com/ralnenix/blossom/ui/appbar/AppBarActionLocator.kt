/*
 * Maps an app bar action type to the state flow of the first provider registered for it.
 */
package com.ralnenix.blossom.ui.appbar

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AppBarActionLocator(private val providers: List<AppBarActionProvider>) {

    /**
     * Unmatched types get a new read-only flow of null instead of an exception.
     */
    fun getAction(type: AppBarActionType): StateFlow<*> =
        providers.find { it.type == type }?.action ?: MutableStateFlow(null).asStateFlow()
}
