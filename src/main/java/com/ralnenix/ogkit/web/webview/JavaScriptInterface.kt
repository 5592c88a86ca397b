package com.ralnenix.ogkit.web.webview

/**
 * An object added to every web view as a JavaScript interface under [name].
 */
interface JavaScriptInterface {
    val name: String

    /**
     * Called with the web view before the interface is added to it.
     */
    fun setWebView(view: OGKitWebView)
}
