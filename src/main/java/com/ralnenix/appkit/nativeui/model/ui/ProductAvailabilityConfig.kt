/*
 * Serializable singleton product detail config whose toString returns "Config".
 */
package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.Serializable

@Serializable
data object ProductAvailabilityConfig : ProductDetailComponentConfig {
    override fun toString(): String = "Config"
}
