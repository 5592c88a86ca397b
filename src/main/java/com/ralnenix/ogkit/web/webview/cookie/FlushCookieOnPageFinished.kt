/*
 * Gives a WebViewClientCallback that, when called, writes the CookieManager's in-memory cookies to
 * persistent storage; the flush runs on whichever thread calls it.
 */
package com.ralnenix.ogkit.web.webview.cookie

import android.webkit.CookieManager
import com.ralnenix.ogkit.web.webview.WebViewClientCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

public class FlushCookieOnPageFinished(
    public val cookieManager: CookieManager,
) : WebViewClientCallback {

    val coroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Writes the cookies of the finished page to persistent storage.
     */
    fun flushCookieOnPageFinished() {
        cookieManager.flush()
    }
}
