package com.ralnenix.ogkit.web.webview

/**
 * Handles SSL errors of web views; the page is never loaded on an SSL error.
 */
class SslWebViewErrorHandler
