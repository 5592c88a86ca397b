package com.ralnenix.blossom.nativeapi

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether [NativeApiInitializer] has handed on a configuration yet.
 */
class NativeApiInitializerStateRepo {
    private val handled = MutableStateFlow(false)
    val isConfigHandled: StateFlow<Boolean> = handled

    fun didHandleConfig() {
        handled.value = true
    }
}
