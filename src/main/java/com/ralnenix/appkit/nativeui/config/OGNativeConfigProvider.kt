package com.ralnenix.appkit.nativeui.config

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The current [OGNativeConfig]; null until the app configures the native API.
 */
class OGNativeConfigProvider {
    val configState = MutableStateFlow<OGNativeConfig?>(null)
}
