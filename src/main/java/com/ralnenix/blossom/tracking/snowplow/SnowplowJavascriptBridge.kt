package com.ralnenix.blossom.tracking.snowplow

import com.ralnenix.ogkit.web.webview.JavaScriptInterface
import com.ralnenix.ogkit.web.webview.OGKitWebView

/**
 * The JavaScript interface under which the shop's pages reach Snowplow (written from its Koin
 * definition: only the members of [JavaScriptInterface]).
 */
class SnowplowJavascriptBridge : JavaScriptInterface {
    override val name: String = "SnowplowWebInterface"

    override fun setWebView(view: OGKitWebView) {
    }
}
