package com.ralnenix.ogkit.web.webview

/**
 * Marks a callback that OGKitWebView.WebClient runs on the page events of every web view.
 */
interface WebViewClientCallback
