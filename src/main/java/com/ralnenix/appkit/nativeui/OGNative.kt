package com.ralnenix.appkit.nativeui

import com.ralnenix.appkit.nativeui.config.OGNativeConfig
import com.ralnenix.appkit.nativeui.config.OGNativeConfigProvider

/**
 * The SDK's native API; the app hands it its configuration.
 */
class OGNative(private val configProvider: OGNativeConfigProvider) {
    fun configure(config: OGNativeConfig) {
        configProvider.configState.value = config
    }
}
