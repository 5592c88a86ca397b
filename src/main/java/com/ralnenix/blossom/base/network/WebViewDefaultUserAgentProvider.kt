/*
 * Reads the WebView default user agent once, at construction, and uses an empty string if that
 * call throws.
 */
package com.ralnenix.blossom.base.network

import android.content.Context

class WebViewDefaultUserAgentProvider(context: Context) {
    val defaultUserAgent: String =
        try {
            android.webkit.WebSettings.getDefaultUserAgent(context)
        } catch (e: Exception) {
            ""
        }
}
