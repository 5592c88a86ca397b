package com.ralnenix.blossom.nativeapi

import com.ralnenix.appkit.nativeui.config.OGNativeConfig
import com.ralnenix.blossom.base.OptCookieManager

/**
 * The app's cookies for the native API.
 */
class BlossomCookiesBridge(private val cookieManager: OptCookieManager) : OGNativeConfig.CookiesBridge
